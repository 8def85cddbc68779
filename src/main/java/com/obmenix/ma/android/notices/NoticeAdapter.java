/*
 * Feeds a RecyclerView with paged notices, each row showing the sender, subject, relative creation
 * time and organization logo. PagedListAdapter uses Notice.DIFF_CALLBACK to work out row changes
 * as new pages arrive. Tapping a row opens the notice's HTML page in WebviewActivity.
 */
package com.obmenix.ma.android.notices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.objects.Notice;
import com.obmenix.base.util.DateUtil;
import com.obmenix.ma.android.activities.WebviewActivity;
import com.obmenix.ma.android.databinding.RowOrganizationalNoticeBinding;
import com.squareup.picasso.Picasso;

public class NoticeAdapter extends PagedListAdapter<Notice, NoticeAdapter.ViewHolder> {

    public NoticeAdapter() {
        super(Notice.DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        RowOrganizationalNoticeBinding binding = RowOrganizationalNoticeBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(parent.getContext(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notice notice = getItem(position);
        holder.bindTo(notice);
    }
    /**
     * Holds the row binding and the parent's Context, which the click handler and Picasso both
     * need.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final RowOrganizationalNoticeBinding binding;
    private final View itemView;

        public ViewHolder(Context context, RowOrganizationalNoticeBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;

            this.itemView = binding.getRoot();
        }

        public void bindTo(Notice notice) {
            binding.orgName.setText(notice.getSender());
            binding.orgNoticeTitle.setText(notice.getSubject());
            // The listener is set on every bind, so a recycled row opens the notice it now shows
            // rather than an earlier one.
            itemView.setOnClickListener(view -> {
                String bodyHTMLURL = notice.getHtmlUrl();
                WebviewActivity.openWebview(context, null, bodyHTMLURL);
            });
            String logoURL = notice.getOrganizationLogoUrl();
            // Picasso ties the request to the ImageView, so rebinding a recycled row replaces the
            // previous load.
            Picasso.with(context).load(logoURL).into(binding.orgLogo);
            // The time is formatted relative to now, so it only changes when the row is bound
            // again.
            CharSequence timeStamp = DateUtil.getRelativeTimeSpanString(notice.localCreatedAt());
            binding.orgNoticeTimeStamp.setText(timeStamp);

        }
    }
}
