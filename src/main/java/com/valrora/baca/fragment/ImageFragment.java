/*
 * Shows one image from a URL in a BacaMatrixImageView and lets the user save it to storage.
 * newInstance copies the URL and a GIF flag from the intent into the arguments, onCreate reads
 * them back, and onCreateView starts loading the image through ImageCache. saveImage runs only
 * when storage permission is granted, and it shows a progress bar while BitmapLoader writes the
 * file.
 */
package com.valrora.baca.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.util.BitmapLoader;
import com.valrora.baca.view.BacaMatrixImageView;

public class ImageFragment extends BaseFragment {

    @BindView(R.id.image)
    protected BacaMatrixImageView mImage;
    @BindView(R.id.save_image)
    protected TextView mSaveImage;
    @BindView(R.id.progressbar)
    protected ProgressBar mProgressBar;

    /**
     * An empty string, not null, when the argument is missing.
     */
    private String imageUrl;
    /**
     * Passed to BitmapLoader.getSaveFile together with the URL to pick the target file.
     */
    private boolean isGif;

    @OnClick
    public void saveImage() {
        // Without the permission nothing happens here, and no progress bar appears.
        if (BitmapLoader.checkStoragePermission(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            // If saveImage throws immediately, the spinner is hidden again; otherwise
            // ImageLoadListener receives the result.
            try {
                BitmapLoader.saveImage(imageUrl, BitmapLoader.getSaveFile(imageUrl, isGif), new ImageLoadListener(this));
            } catch (Exception e) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public static ImageFragment newInstance(Intent intent) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_image_url", intent.getStringExtra("key_image_url"));
        bundle.putBoolean("key_is_gif", intent.getBooleanExtra("key_is_gif", false));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        imageUrl = bundle.getString("key_image_url", "");
        isGif = bundle.getBoolean("key_is_gif", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, null);
        ButterKnife.bind(this, view);

        // Loading is tied to this fragment and targets mImage; the same thumbnail drawable is
        // passed for both of the last two arguments.
        ImageCache.getInstance().load(this,mImage, imageUrl, R.drawable.im_news_default_image_thumbnail,R.drawable.im_news_default_image_thumbnail);

        return view;
    }
}
