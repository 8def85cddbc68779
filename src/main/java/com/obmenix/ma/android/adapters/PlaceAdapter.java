/*
 * Renders one bulletin board as a list whose rows come from the board's (section, item) pairs.
 * Each row's view type comes from its section's style: banner, list, stat or message. A missing
 * section or any other style gives FOOTER, which shows a single TextView built in the constructor;
 * setFooter styles and shows it, and disableFooter hides it. Text and tint colours come from the
 * scheme's accent colour and the DisplayService, and Picasso loads banner images and list icons.
 * List rows carry their item as a tag and forward clicks to one optional listener.
 */
package com.obmenix.ma.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.config.Defaults;
import com.obmenix.base.service.DisplayService;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.databinding.BulletinBoardBannerBinding;
import com.obmenix.ma.android.databinding.BulletinBoardListItemBinding;
import com.obmenix.ma.android.databinding.BulletinBoardMessageBinding;
import com.obmenix.ma.android.databinding.BulletinBoardStatItemBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

public class PlaceAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Converted to pixels through displayService when the footer is made, and applied equally to
     * all four sides.
     */
    private static final int FOOTER_PADDING_DP = 16;
    // Common view types
    private static final int FOOTER = -1;
    private static final int BANNER_VIEW_TYPE = R.layout.bulletin_board_banner;
    // BB view types
    private static final int LIST_ITEM_VIEW_TYPE = R.layout.bulletin_board_list_item;
    private static final int MESSAGE_ITEM_VIEW_TYPE = R.layout.bulletin_board_message;
    private static final int STAT_ITEM_VIEW_TYPE = R.layout.bulletin_board_stat_item;
    private final Activity activity;
    private final DisplayService displayService;
    /**
     * Taken from bulletinBoard.getItems() without copying; first is the section, which may be
     * null, and second is the item.
     */
    private final List<Pair<BulletinBoard.Section, BulletinBoard.Item>> itemList;
    private final BulletinBoard bulletinBoard;
    private final BoardStyleScheme boardStyleScheme;
    /**
     * One footer view serves the whole adapter, and a view can have only one parent, hence the
     * parent check in onCreateViewHolder.
     */
    private final TextView footerView;
    private View.OnClickListener bulletinBoardItemListener;

    public PlaceAdapter(FragmentActivity activity, DisplayService display, BoardStyleScheme boardStyleScheme, BulletinBoard bulletinBoard) {
        this.activity = activity;
        this.displayService = display;

        this.itemList = bulletinBoard.getItems();
        this.bulletinBoard = bulletinBoard;
        // createFooter reads activity and displayService, so both must be assigned before this
        // call; it does not use boardStyleScheme, so assigning that afterwards is fine.
        this.footerView = createFooter();
        this.boardStyleScheme = boardStyleScheme;
    }

    private TextView createFooter() {
        TextView footer = new TextView(activity);
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the
        // size a second time.
        footer.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimension(R.dimen.txt_small_size));

        int padding = displayService.getPixelsForDp(FOOTER_PADDING_DP);
        footer.setPadding(padding, padding, padding, padding);
        return footer;
    }

    public void setFooter(CharSequence text) {
        // Restores full width and wrapped height, undoing the 0 by 0 params that disableFooter
        // sets.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        footerView.setVisibility(View.VISIBLE);
        footerView.setText(text);
        footerView.setTextColor(boardStyleScheme.getAccentColor());
        footerView.setBackgroundColor(displayService.getButtonBackgroundColor(boardStyleScheme));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case FOOTER:
                // When the footer is already attached elsewhere, an empty View is used instead, so
                // only one row holds the footer text at a time.
                if (footerView.getParent() != null) {
                    return new BannerViewHolder(new View(parent.getContext()));
                }
                // This constructor leaves binding null, so bind does nothing for the footer row.
                return new BannerViewHolder(footerView);
            case BANNER_VIEW_TYPE:
                BulletinBoardBannerBinding bulletinBoardBannerBinding = BulletinBoardBannerBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BannerViewHolder(bulletinBoardBannerBinding);
            case MESSAGE_ITEM_VIEW_TYPE:
                BulletinBoardMessageBinding bulletinBoardMessageBinding = BulletinBoardMessageBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MessageViewHolder(bulletinBoardMessageBinding);
            case LIST_ITEM_VIEW_TYPE:
                BulletinBoardListItemBinding bulletinBoardListItemBinding = BulletinBoardListItemBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ListItemViewHolder(bulletinBoardListItemBinding);
            case STAT_ITEM_VIEW_TYPE:
                BulletinBoardStatItemBinding bulletinBoardStatItemBinding = BulletinBoardStatItemBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StatViewHolder(bulletinBoardStatItemBinding);
            default:
                // getItemViewType returns only the five handled types.
                throw new IllegalStateException("Unknown adapter view type " + viewType);
        }

    }

    private BulletinBoard.Item getItemListItem(int position) {
        return itemList.get(position).second;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, int position) {
        // Every holder class calls bind with the item at this position, footer holders included,
        // whose bind returns at once.
        if (viewHolder instanceof ListItemViewHolder) {
            ((ListItemViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof StatViewHolder) {
            ((StatViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof BannerViewHolder) {
            ((BannerViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof MessageViewHolder) {
            ((MessageViewHolder) viewHolder).bind(getItemListItem(position));
        }
    }

    private BulletinBoard.Section.Style getListItemStyle(int position) {
        // A row without a section has no style and becomes the footer type.
        if (itemList.get(position).first != null) {
            return itemList.get(position).first.getStyle();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        if (getListItemStyle(position) == BulletinBoard.Section.Style.banner) {
            return BANNER_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.list) {
            return LIST_ITEM_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.stat) {
            return STAT_ITEM_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.message) {
            return MESSAGE_ITEM_VIEW_TYPE;
        }
        // Reached for a null section, a null style, or a style outside the four handled ones.
        return -1;
    }

    public void disableFooter() {
        // Hides the footer and shrinks its params to zero; setFooter restores both.
        footerView.setVisibility(View.GONE);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    /**
     * Falls back to a transparent drawable when ic_generic cannot be loaded, then tints it with
     * the accent colour; list rows use the result as their icon placeholder and error image.
     */
    private Drawable getDefaultTintedButton() {
        Drawable genericButton = ContextCompat.getDrawable(activity, R.drawable.ic_generic);
        if (genericButton == null) {
            genericButton = getEmptyDrawable(activity);
        }
        return DisplayService.tintDrawable(genericButton, boardStyleScheme.getAccentColor());
    }


    public void setBulletinBoardItemListener(View.OnClickListener listener) {
        this.bulletinBoardItemListener = listener;
    }

    private Drawable getEmptyDrawable(Context context) {
        // requireNonNull throws NullPointerException if even the transparent colour cannot be
        // resolved.
        return Objects.requireNonNull(ContextCompat.getDrawable(context, android.R.color.transparent));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * Used for banner rows and for the footer; only the binding constructor sets binding.
     */
    class BannerViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        BulletinBoardBannerBinding binding;

        BannerViewHolder(View itemView) {
            super(itemView);
        }

        BannerViewHolder(BulletinBoardBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(BulletinBoard.Item item) {
            if (binding == null) {
                return;
            }
            String bannerImageUrl = item.getBannerImage(displayService);

            // Both branches set the visibility of both views, so a recycled holder never keeps the
            // previous row's image or title; without a banner URL, the board's own title shows in
            // the accent colour.
            if (StringUtils.isNotBlank(bannerImageUrl)) {
                binding.bannerImage.setVisibility(View.VISIBLE);
                Picasso.with(binding.bannerImage.getContext()).load(bannerImageUrl)
                        .placeholder(com.obmenix.base.config.Defaults.IMAGE_DOWNLOADING_CARD)
                        .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                        .into(binding.bannerImage);

                binding.bannerText.setVisibility(View.GONE);

            } else {
                binding.bannerText.setText(bulletinBoard.title);
                binding.bannerText.setVisibility(View.VISIBLE);
                binding.bannerText.setTextColor(boardStyleScheme.getAccentColor());

                binding.bannerImage.setVisibility(View.GONE);
            }

            String bgUrl = item.getImageUrl(displayService);
            // The background colour is set only when the item has no image URL but does have a 2x1
            // image; StringUtils.isEmpty treats null as empty.
            if (StringUtils.isEmpty(bgUrl) && StringUtils.isNotEmpty(item.getImage2x1(displayService))) {
                binding.bannerBgColorContainer.setBackgroundColor(item.getBackgroundColor());
            }
        }

    }

    class MessageViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        BulletinBoardMessageBinding binding;

        MessageViewHolder(BulletinBoardMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(BulletinBoard.Item item) {

            // Set visible on each bind, whatever state the recycled view was in.
            binding.messageContainer.setVisibility(View.VISIBLE);

            binding.messageText.setText(item.messageBody);
            binding.messageText.setTextColor(boardStyleScheme.getAccentColor());
            // Tints the message background shape with the accent colour, using the opacity value
            // 15 passed to DisplayService.
            DisplayService.tintShapeDrawableWithOpacity(
                    binding.messageBackground, boardStyleScheme.getAccentColor(), 15);
        }
    }

    class ListItemViewHolder extends BaseViewHolder<BulletinBoard.Item> implements View.OnClickListener {
        BulletinBoardListItemBinding binding;

        ListItemViewHolder(BulletinBoardListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            // The tag lets the shared click listener recover the item from the clicked view.
            itemView.setTag(item);

            // Blank items clear the text and icon, so a recycled holder does not keep the previous
            // row's label or image.
            if (!item.isBlank()) {
                binding.btnText.setTextColor(boardStyleScheme.getAccentColor());
                binding.btnText.setText(item.getLabel());
                binding.btnIcon.setContentDescription(item.getLabel());
                String iconUrl = item.getIconUrl(displayService);
                // One drawable serves as both placeholder and error image, so a failed load leaves
                // the tinted generic button in place.
                Drawable defaultTintedButton = getDefaultTintedButton();
                Picasso.with(itemView.getContext())
                        .load(iconUrl)
                        .placeholder(defaultTintedButton)
                        .error(defaultTintedButton)
                        .into(binding.btnIcon, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The loaded bitmap is tinted with the accent colour so remote
                                // icons match the board; onError has nothing to do because the
                                // error image is already tinted.
                                DisplayService.tintBitmapColor(binding.btnIcon, boardStyleScheme.getAccentColor());
                            }

                            @Override
                            public void onError() {

                            }
                        });
            } else {
                binding.btnText.setText("");
                binding.btnIcon.setImageResource(android.R.color.transparent);
            }
        }

        @Override
        public void onClick(View v) {
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(v);
            }
        }
    }

    class StatViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        BulletinBoardStatItemBinding binding;

        StatViewHolder(BulletinBoardStatItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(BulletinBoard.Item item) {
            // One accent colour covers both texts and the divider; the label fills bbStat and the
            // message body fills bbStatText.
            int accentColor = boardStyleScheme.getAccentColor();
            binding.bbStat.setTextColor(accentColor);
            binding.bbStatText.setTextColor(accentColor);
            binding.bbStatDivideLine.setBackgroundColor(accentColor);

            binding.bbStat.setText(item.getLabel());
            binding.bbStatText.setText(item.getMessageBody());
        }

    }
}
