package com.obmenix.ma.android.issues.detail.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.media.types.ImageType;
import com.obmenix.ma.android.objects.media.ImageParcel;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one image full screen, with its title and subtitle below it.
 * The image is a remote URL or a local file path, as its {@link ImageParcel} says.
 */
public class ImageViewerFrag extends Fragment {
    /**
     * Prefixed with the class name so the key cannot clash with other arguments in the bundle.
     */
    private static final String IMAGE_PARCEL_KEY = "ImageViewerFrag:image_parcel";

    private ImageParcel imageParcel;

    public ImageViewerFrag() {
    }

    public static Fragment newInstance(ImageParcel imageParcel) {
        ImageViewerFrag fragment = new ImageViewerFrag();
        Bundle args = new Bundle();
        args.putParcelable(IMAGE_PARCEL_KEY, imageParcel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs in onAttach so it is done before onCreate and onCreateView; the
        // application context must be a MyApplication or the cast throws ClassCastException.
        super.onAttach(context);
        ((MyApplication) context.getApplicationContext())
                .getApplicationComponent()
                .plus(new ImageViewerModule())
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException without arguments; if the key is missing
        // imageParcel is null and onCreateView fails on it.
        imageParcel = requireArguments().getParcelable(IMAGE_PARCEL_KEY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // keep touches from reaching the fragment below
        root.setClickable(true);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Height 0 with weight 1: the image takes whatever height the captions leave.
        root.addView(imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        addCaption(root, imageParcel.getTitle());
        addCaption(root, imageParcel.getSubtitle());

        loadImage(imageView);
        return root;
    }

    private void addCaption(LinearLayout root, String text) {
        // Null or empty text adds no view, so no blank line is left under the image.
        if (TextUtils.isEmpty(text)) return;
        TextView caption = new TextView(root.getContext());
        caption.setText(text);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(caption, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void loadImage(ImageView imageView) {
        String uriPath = imageParcel.getUriPath();
        // Without a path the image view stays empty and no load is started.
        if (TextUtils.isEmpty(uriPath)) return;
        Picasso picasso = Picasso.with(requireContext());
        // Only LOCAL_IMAGE_PATH loads from a file; any other type, null included, is loaded as a
        // URI string.
        if (ImageType.LOCAL_IMAGE_PATH.equals(imageParcel.getType())) {
            picasso.load(new File(uriPath)).into(imageView);
        } else {
            picasso.load(uriPath).into(imageView);
        }
    }
}
