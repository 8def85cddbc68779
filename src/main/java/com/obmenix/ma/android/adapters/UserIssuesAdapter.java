/*
 * Shows a user's reported issues in a RecyclerView, with a progress footer wherever the list holds
 * a null entry. getItemViewType turns a null entry into the footer type and any other entry into a
 * report row, which binds the issue's summary, address, status, date, attachment mark and follower
 * count. Attaching to a RecyclerView creates an EndlessScrollListener that forwards to the given
 * load-more callback, and setLoaded clears its loading flag. addItem and removeItem change the
 * list with notifications for each row.
 */
package com.obmenix.ma.android.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.adapters.EndlessScrollListener;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.DateExtensionsKt;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.databinding.FooterProgressbarBinding;
import com.obmenix.ma.android.databinding.RowMyReportBinding;

import java.util.List;

import org.threeten.bp.format.FormatStyle;

public class UserIssuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final List<Issue>                            issueList;
    private final OnIssueItemClickListener               onIssueItemClickListener;
    private final EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
    private final StatusMap                              statusMap;
    private final StatusColor                            statusColor;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Layout resource ids serve as the view type values, so the two types cannot collide.
     */
    private final static int      VIEW_TYPE_FOOTER = R.layout.footer_progressbar;
    private final static int      VIEW_TYPE_REPORT = R.layout.row_my_report;

    public interface OnIssueItemClickListener {
        void onIssueItemClicked(Issue issue);
    }

    public UserIssuesAdapter(List<Issue> issueList,
                             StatusMap statusMap,
                             StatusColor statusColor,
                             OnIssueItemClickListener onIssueItemClickListener,
                             EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        this.issueList = issueList;
        this.onIssueItemClickListener = onIssueItemClickListener;
        this.onLoadMoreListener = onLoadMoreListener;
        this.statusMap = statusMap;
        this.statusColor = statusColor;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        // The report case is indented differently but is a normal case ending in break.
        switch (viewType){
            case VIEW_TYPE_REPORT:
            final RowMyReportBinding rowMyReportBinding =
                            RowMyReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            result = new IssueViewHolder(rowMyReportBinding);
            break;

            case VIEW_TYPE_FOOTER:
                final FooterProgressbarBinding footerRecycleViewBinding =
                                FooterProgressbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                result = new LoadingViewHolder(footerRecycleViewBinding);
                break;

            default:
                throw new IllegalStateException("Unsupported view holder type");
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recycleViewHolder, int position) {
        // Footer holders need no data, so only report rows are bound.
        if (recycleViewHolder instanceof IssueViewHolder) {
            Issue issue =  issueList.get(position);
            ((IssueViewHolder)recycleViewHolder).bind(issue);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the marker for the progress footer row.
        return isFooterProgressBar(position)? VIEW_TYPE_FOOTER:VIEW_TYPE_REPORT;
    }

    @Override
    public int getItemCount() {
        return issueList.size();
    }


    /**
     * Passing null adds a footer row at the end of the list.
     */
    public void addItem(Issue o) {
        this.issueList.add(o);
        notifyItemInserted(this.issueList.size() - 1);
    }

    /**
     * Removes the row at index i, for example a footer added earlier, and notifies only that
     * position.
     */
    public void removeItem(int i) {
        this.issueList.remove(i);
        notifyItemRemoved(i);
    }


    /**
     * Needs onAttachedToRecyclerView to have run first, since the scroll listener is only created
     * there.
     */
    public void setLoaded() {
        endlessScrollListener.setLoading(false);
    }


    public boolean isFooterProgressBar(int pos) {
        return issueList.get(pos) == null;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A new listener is created and added on each attach.
        endlessScrollListener = new EndlessScrollListener(onLoadMoreListener);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }


    class IssueViewHolder extends BaseViewHolder<Issue> {
        public IssueViewHolder(RowMyReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        Issue issue;
        RowMyReportBinding binding;
        @Override
        void bind(Issue i) {
            issue = i;
            // The listener reads the issue field when clicked, so a recycled holder reports the
            // issue it was last bound to.
            binding.myReportContainer.setOnClickListener(v -> onIssueItemClickListener.onIssueItemClicked(issue));

            binding.myReportsSummary.setText(i.getSummary());
            binding.myReportsAddress.setText(i.getAddress());
            // The status text is looked up in the status map by the issue's status value.
            binding.myReportsStatus.setText(statusMap.getStateMap().get(i.getStatus()));
            binding.myReportsCreatedAt.setText(DateExtensionsKt.date(i.localCreatedAt(),
                    FormatStyle.SHORT));
            // 4 and 0 are View.INVISIBLE and View.VISIBLE: the attachment mark keeps its space
            // when there is no large photo URL and shows otherwise.
            binding.myReportAttachments.setVisibility(StringUtils.isEmpty(i.getPhotoLargeUrl()) ? 4 : 0);

            // The rating picks the plural form and is also inserted into the text, for example a
            // rating of 1 uses the singular form.
            String votes = this.itemView.getResources().getQuantityString(R.plurals.followers_label, i.getRating(), i.getRating());
            binding.myReportsVotes.setText(votes);
            int color = statusColor.getStatusColor(i.getStatus());
            // The pill background is tinted with the status color so each status gets its own
            // color.
            Drawable backGround = DisplayService.tintColor(this.itemView.getContext(), R.drawable.dw_pill_background, color);

            binding.myReportsStatus.setBackground(backGround);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(FooterProgressbarBinding progressbarBinding) {
            super(progressbarBinding.getRoot());
        }
    }

}
