/*
 * Lists the user's comments, with a progress footer for paging. A null entry in the shared comment
 * list marks the footer: getItemViewType maps it to the footer layout, and onBindViewHolder skips
 * it. When the adapter is attached to a RecyclerView, it adds an EndlessScrollListener built from
 * the supplied load-more listener. addItem and removeItem change the list and notify the view.
 * setLoaded resets the scroll listener's loading flag, so it only works after attachment.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.objects.CommentV2;
import com.obmenix.base.util.DateExtensionsKt;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.databinding.FooterProgressbarBinding;
import com.obmenix.ma.android.databinding.RowMyCommentBinding;

import java.util.List;

import org.threeten.bp.format.FormatStyle;

public class MyCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout ids serve as view types, so the two types are distinct and onCreateViewHolder can
     * switch on them.
     */
    private static final int VIEW_TYPE_COMMENT = R.layout.row_my_comment;
    private static final int VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
    /**
     * Held by reference, not copied; any change made to this list outside addItem and removeItem
     * needs its own notify call.
     */
    private final List<CommentV2> commentList;
    private final OnCommentItemClickListener onCommentItemClickListener;
    private final EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
    /**
     * Assigned only in onAttachedToRecyclerView, so calling setLoaded before the adapter is
     * attached dereferences null.
     */
    private EndlessScrollListener endlessScrollListener;

    public MyCommentsAdapter(List<CommentV2> commentList,
                             OnCommentItemClickListener onCommentItemClickListener,
                             EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        super();
        this.commentList = commentList;
        this.onCommentItemClickListener = onCommentItemClickListener;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_COMMENT:
                final RowMyCommentBinding rowMyCommentBinding = RowMyCommentBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyCommentViewHolder(rowMyCommentBinding);
            case VIEW_TYPE_FOOTER:
                final FooterProgressbarBinding footerProgressbarBinding = FooterProgressbarBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LoadingViewHolder(footerProgressbarBinding);
            default:
                // getItemViewType returns only the two handled types.
                throw new IllegalStateException("Unsupported view holder type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (holder instanceof MyCommentViewHolder) {
            final CommentV2 comment = commentList.get(position);
            ((MyCommentViewHolder) holder).bind(comment);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null comment at this position stands for the progress footer.
        if (isFooterProgressBar(position)) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_COMMENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach creates and adds a new listener, and this field keeps only the latest one.
        endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    public void addItem(CommentV2 comment) {
        commentList.add(comment);
        // The item is appended, so its index is size minus one: with 5 comments, the new one lands
        // at index 5.
        notifyItemInserted(commentList.size() - 1);
    }

    public void removeItem(int position) {
        commentList.remove(position);
        // The items after this position each move up by one index; notifyItemRemoved tells
        // RecyclerView so it can update them.
        notifyItemRemoved(position);
    }

    public void setLoaded() {
        endlessScrollListener.setLoading(false);
    }

    public boolean isFooterProgressBar(int position) {
        // A position outside the list throws IndexOutOfBoundsException instead of returning false.
        return commentList.get(position) == null;
    }

    public interface OnCommentItemClickListener {
        void onMyCommentItemClick(CommentV2 comment);
    }

    public class MyCommentViewHolder extends BaseViewHolder<CommentV2> {
        RowMyCommentBinding binding;

        public MyCommentViewHolder(RowMyCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(CommentV2 comment) {
            final String username = comment.getCommenter().getName();
            final String commentText = comment.getComment();
            final String commentDate = DateExtensionsKt.date(
                    comment.localCreatedAt(), FormatStyle.SHORT);

            binding.myCommentUsername.setText(username);
            binding.myCommentText.setText(commentText);
            binding.myCommentDate.setText(commentDate);

            // StringUtils.isNotBlank treats null, empty and whitespace-only URLs alike, as no
            // attachment.
            final boolean hasAttachment = StringUtils.isNotBlank(comment.getImageSquareUrl());
            // INVISIBLE hides the attachment icon but keeps its space in the row.
            final int visibility = hasAttachment ? View.VISIBLE : View.INVISIBLE;
            binding.myCommentAttachments.setVisibility(visibility);

            binding.myCommentContainer.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind, so the right comment
                // is reported after inserts or removals; NO_POSITION means the row is no longer
                // bound to the adapter.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final CommentV2 clickedComment = commentList.get(position);
                onCommentItemClickListener.onMyCommentItemClick(clickedComment);
            });
        }
    }

    /**
     * Holds the progress footer; it never binds data, so it extends RecyclerView.ViewHolder
     * directly.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(FooterProgressbarBinding binding) {
            super(binding.getRoot());
        }
    }
}
