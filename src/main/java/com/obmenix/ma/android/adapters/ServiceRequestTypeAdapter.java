/*
 * Shows service request types as a flat RecyclerView list in which each zone title row is followed
 * by the request type rows of that zone. setServiceRequestTypes rebuilds the shared item list from
 * a zone-to-types map, and getItemViewType picks a header holder or a request type holder for each
 * item. The adapter keeps the selected type id and a details-present flag, which bind reads to
 * place the selection mark and the click handler reads to decide whether a switch needs
 * confirmation. Click subscriptions made for each row holder are collected in one
 * CompositeDisposable, which dispose releases.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.objects.DetailedServiceRequestType;
import com.obmenix.base.objects.ServiceRequestType;
import com.obmenix.base.util.ObjectUtil;
import com.obmenix.base.util.ViewExtensionsKt;
import com.obmenix.ma.android.databinding.ServiceRequestTypeHeaderRowBinding;
import com.obmenix.ma.android.databinding.ServiceRequestTypeRowBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java9.util.stream.IntStream;

public class ServiceRequestTypeAdapter
        extends RecyclerView.Adapter<BaseViewHolder<TypedAdapterItem>> {

    /**
     * View type ids; getViewType of each item returns one of these, and onCreateViewHolder throws
     * for any other value.
     */
    private static final int VIEW_TYPE_ZONE                   = 1;
    private static final int VIEW_TYPE_SERVICE_REQUEST_TYPE   = 2;
    /**
     * The list passed in the constructor is used as is and is cleared and refilled by
     * setServiceRequestTypes, so the caller's list changes with it.
     */
    private final        List<TypedAdapterItem> serviceRequestTypes;
    private final        OnItemClickListener    onItemClickListener;
    /**
     * Holds the click subscription of every row holder created; they stay active until dispose is
     * called.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Id of the selected request type, or null when none is selected; bind and the click handler
     * compare it with item ids.
     */
    private       String              serviceRequestTypeSelectionId;
    private       boolean             detailsPresent;

    @Override
    public void onViewRecycled(BaseViewHolder<TypedAdapterItem> holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Releases all row click subscriptions at once; clicks made after this are no longer
     * delivered.
     */
    public void dispose() {
        disposables.dispose();
    }

    public interface OnItemClickListener {
        /**
         * requiresConfirmation is true when the user filled details for another type and tapped a
         * different one; in that case the adapter has not moved its selection.
         */
        void onServiceRequestTypeItemClicked(ServiceRequestType type, boolean requiresConfirmation);
    }

    public ServiceRequestTypeAdapter(List<TypedAdapterItem> serviceRequestTypes,
                                     OnItemClickListener onItemClickListener) {
        this.serviceRequestTypes = serviceRequestTypes;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Updates adapter service request types.
     *
     * @param serviceRequestTypes Service request types grouped by zone.
     * @param selectedTypeId      ID of the currently selected service request type.
     * @param detailsPresent      {@code true} if user filled details for the currently selected
     *                            service request type.
     */
    public void setServiceRequestTypes(Map<String, List<ServiceRequestType>> serviceRequestTypes,
                                @Nullable String selectedTypeId, boolean detailsPresent) {
        // The list is cleared and rebuilt in full, so notifyDataSetChanged below is the only
        // change notification.
        this.serviceRequestTypes.clear();
        this.serviceRequestTypeSelectionId = selectedTypeId;
        this.detailsPresent = detailsPresent;

        // Add a zone header followed by its service request types
        for (Map.Entry<String, List<ServiceRequestType>> entry : serviceRequestTypes.entrySet()) {
            // Add a new zone
            ZoneItem zone = new ZoneItem();
            // Zone order follows the map's iteration order; for example {North: [a, b], South:
            // [c]} gives positions 0 North, 1 a, 2 b, 3 South, 4 c.
            zone.title = entry.getKey();
            this.serviceRequestTypes.add(zone);

            // Add all request types for this zone
            for (ServiceRequestType type : entry.getValue()) {
                RequestTypeItem requestType = new RequestTypeItem();
                requestType.requestType = type;
                this.serviceRequestTypes.add(requestType);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the list index of the row whose id matches the given type, or 0 for null input or no
     * match; with the list North, a, b, South, c, asking for c gives 4.
     */
    public int getPosition(DetailedServiceRequestType serviceRequestType) {
        if (serviceRequestType == null) {
            return 0;
        }
        // The lambda cannot assign a local variable, so the found index is kept in an
        // AtomicInteger.
        final AtomicInteger integer = new AtomicInteger();

        IntStream.range(0, serviceRequestTypes.size())
                .forEachOrdered(index -> {
                    final TypedAdapterItem item = serviceRequestTypes.get(index);
                    // Header rows are skipped because only RequestTypeItem carries an id; if
                    // several rows match, the last index is kept.
                    if (item.getViewType() == VIEW_TYPE_SERVICE_REQUEST_TYPE) {
                        boolean equals = ((RequestTypeItem) item).requestType.getId()
                                        .equals(serviceRequestType.getId());
                        if (equals) {
                            integer.set(index);
                        }
                    }
                });


        return integer.get();
    }

    /**
     * Static because binding a header needs nothing from the adapter.
     */
    static class ZoneViewHolder extends BaseViewHolder<TypedAdapterItem> {
        ServiceRequestTypeHeaderRowBinding binding;

        ZoneViewHolder(ServiceRequestTypeHeaderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(TypedAdapterItem item) {
            // The view type check guards the cast; other items leave the row unchanged.
            if (item.getViewType() == VIEW_TYPE_ZONE) {
                ZoneItem zoneItem = (ZoneItem) item;
                binding.zoneHeader.setText(zoneItem.title);
            }
        }
    }

    /**
     * Inner class so it can read the adapter's selection state, listener and item list, and
     * register its click subscription in the adapter's disposables.
     */
    class RequestTypeViewHolder extends BaseViewHolder<TypedAdapterItem> {

        RequestTypeViewHolder(ServiceRequestTypeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Subscribed once per holder rather than per bind, with a 1000 ms window passed to
            // throttledClicks; the row that is hit is looked up at click time from the holder's
            // position.
            disposables.add(ViewExtensionsKt.throttledClicks(binding.serviceRequestTypeContainer,
                    1000L, TimeUnit.MILLISECONDS)
                    .subscribe(empty -> this.onServiceRequestTypeClicked()));

        }

        ServiceRequestTypeRowBinding binding;

        @Override
        void bind(TypedAdapterItem item) {
            switch (item.getViewType()) {
                case VIEW_TYPE_SERVICE_REQUEST_TYPE:
                    RequestTypeItem requestTypeItem = (RequestTypeItem) item;
                    // Show selection icon for currently selected request type
                    if (serviceRequestTypeSelectionId != null
                            && serviceRequestTypeSelectionId.equals(
                                    requestTypeItem.requestType.getId())) {
                        // INVISIBLE rather than GONE keeps the mark's space, so titles stay
                        // aligned whether or not a row is selected.
                        binding.selectedRequest.setVisibility(View.VISIBLE);
                    } else {
                        binding.selectedRequest.setVisibility(
                                View.INVISIBLE);
                    }
                    // Show restriction warning label for restricted request types
                    if (requestTypeItem.requestType.getPrivateVisibility()) {
                        binding.serviceRequestTypePrivacyLabel.setVisibility(View.VISIBLE);
                        // Asks for a new layout pass because the label shown beside the title
                        // changes the room it has.
                        binding.serviceRequestType.requestLayout();
                    } else {
                        binding.serviceRequestTypePrivacyLabel.setVisibility(View.GONE);
                    }
                    binding.serviceRequestType.setText(((RequestTypeItem) item).requestType.getTitle());
                    break;
                default:
                    break;
            }
        }

        /**
         * With details present and "A" selected, tapping "B" reports confirmation needed and keeps
         * "A" selected; tapping "A", or any tap with no details present, sets the selection to the
         * tapped id with no confirmation.
         */
        void onServiceRequestTypeClicked() {
            int position = this.getBindingAdapterPosition();
            // The holder may be leaving the adapter or waiting for a layout pass, so it has no
            // valid index; the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The cast holds because this holder is only created for the request type view type.
            RequestTypeItem selectedType = (RequestTypeItem) serviceRequestTypes.get(position);
            // Check if user previously selected a different service request type and had filled
            // details for it
            boolean showConfirmDialog = detailsPresent
                            && !ObjectUtil.equals(String.valueOf(selectedType.requestType.getId()),
                            serviceRequestTypeSelectionId);
            if (!showConfirmDialog) {
                serviceRequestTypeSelectionId = selectedType.requestType.getId();
            }
            onItemClickListener.onServiceRequestTypeItemClicked(selectedType.requestType,
                    showConfirmDialog);
        }
    }


    @NonNull
    @Override
    public BaseViewHolder<TypedAdapterItem> onCreateViewHolder(@NonNull ViewGroup parent,
                                                               int viewType) {
        // - get layout inflater from parent's context
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType comes from getItemViewType, so it is always one of the two constants while the
        // items come from this adapter.
        switch (viewType) {
            case VIEW_TYPE_SERVICE_REQUEST_TYPE:
                final ServiceRequestTypeRowBinding requestTypeRowBinding =
                                ServiceRequestTypeRowBinding.inflate(layoutInflater, parent, false);
                return new RequestTypeViewHolder(requestTypeRowBinding);
            case VIEW_TYPE_ZONE:
                final ServiceRequestTypeHeaderRowBinding headerRowBinding =
                                ServiceRequestTypeHeaderRowBinding.inflate(layoutInflater, parent, false);
                return new ZoneViewHolder(headerRowBinding);
            default:
                throw new IllegalStateException("Invalid view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<TypedAdapterItem> holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return serviceRequestTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    private TypedAdapterItem getItem(int position) {
        return serviceRequestTypes.get(position);
    }

    /**
     * Header item; only title is read when binding.
     */
    public static class ZoneItem implements TypedAdapterItem {
        public String title;
        public int    id;

        @Override
        public int getViewType() {
            return ServiceRequestTypeAdapter.VIEW_TYPE_ZONE;
        }
    }

    public static class RequestTypeItem implements TypedAdapterItem {
        ServiceRequestType requestType;

        @Override
        public int getViewType() {
            return ServiceRequestTypeAdapter.VIEW_TYPE_SERVICE_REQUEST_TYPE;
        }
    }
}
