/*
 * Shows an array of bulletin boards as a picker list, with one row per board. Each row shows the
 * board's banner image and title, plus either a background image or a plain colour taken from the
 * board's style. Every position uses the same row layout, so onCreateViewHolder ignores the view
 * type it is given. Row clicks go to one optional listener, and each row view carries its board as
 * a tag so the listener can tell which board was picked.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.config.Defaults;
import com.obmenix.base.service.DisplayService;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.databinding.BrandingPickerItemBinding;
import com.squareup.picasso.Picasso;

public class BrandingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The view type is the layout resource id; getItemViewType returns this same id for every
     * position.
     */
    public static final int LIST_ITEM_VIEW_TYPE = R.layout.branding_picker_item;


    private final DisplayService display;


    /**
     * Held as passed, not copied; getItemCount reads its length on each call and positions index
     * it directly.
     */
    private final BulletinBoard[] boards;

    /**
     * May stay null, and then clicks are ignored; it can be set after rows exist because onClick
     * reads the field at click time.
     */
    private View.OnClickListener bulletinBoardItemListener;

    public BrandingAdapter(DisplayService display, BulletinBoard[] boards) {
        this.display = display;
        this.boards = boards;
    }

    @Override
    public int getItemCount() {
        return boards.length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Image item
        BrandingPickerItemBinding brandingPickerItemBinding = BrandingPickerItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BrandingAdapter.ListItemViewHolder(brandingPickerItemBinding);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.bind(boards[position]);
    }

    public void setBulletinBoardItemListener(View.OnClickListener listener) {
        this.bulletinBoardItemListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return R.layout.branding_picker_item;

    }


    public boolean isHeader(int i) {
        return i == 0;
    }


    // Branding List item
    class ListItemViewHolder extends BaseViewHolder<BulletinBoard> implements View.OnClickListener {
        BrandingPickerItemBinding binding;

        ListItemViewHolder(BrandingPickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(BulletinBoard board) {

            binding.pickerBrandingText.setText(board.title);
            // The tag lets the shared click listener recover the board from the clicked view.
            itemView.setTag(board);


            Picasso.with(binding.pickerBrandingBanner.getContext()).load(board.getBannerItem().getBannerImage(display))
                    .placeholder(com.obmenix.base.config.Defaults.IMAGE_DOWNLOADING_CARD)
                    .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                    .into(binding.pickerBrandingBanner);

            BoardStyleScheme style = new BoardStyleScheme(board.getStyle());

            // With a background image in the style, the image view gets the picture; otherwise
            // only the container gets the style's plain colour.
            if (style.hasBackgroundImage()) {
                Picasso.with(binding.pickerBrandingBackground.getContext()).load(display.getBackgroundImageUrl(style))
                        .placeholder(com.obmenix.base.config.Defaults.IMAGE_DOWNLOADING_CARD)
                        .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                        .into(binding.pickerBrandingBackground);
            } else {
                binding.pickerBrandingBackgroundContainer.setBackgroundColor(style.getBackgroundColor());
            }


        }

        @Override
        public void onClick(View v) {
            // The listener is optional, so a click before setBulletinBoardItemListener does
            // nothing.
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(v);
            }
        }


    }


}
