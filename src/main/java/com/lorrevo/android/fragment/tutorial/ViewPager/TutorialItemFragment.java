/*
 * Builds one page of the tutorial pager. newInstance stores position, title, text and image URL in
 * the fragment's arguments Bundle, and onCreateView reads them back after inflating the layout and
 * calling ButterKnife.bind, so the view fields are used only after that call. The page then sets
 * its two texts, loads the image with Glide and colours the four dots.
 */
package com.lorrevo.android.fragment.tutorial.ViewPager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorrevo.vn.android.R;

/**
 * One tutorial page: its picture, title and text, and four dots of which the one for this page is
 * marked.
 */
public class TutorialItemFragment extends Fragment {
    View dot1;
    View dot2;
    View dot3;
    View dot4;
    ImageView tutorialImage;
    TextView tutorialTitle;
    TextView tutorialText;

    public static TutorialItemFragment newInstance(int position, String title, String text, String image) {
        TutorialItemFragment fragment = new TutorialItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("title", title);
        args.putString("text", text);
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_item, container, false);
        ButterKnife.bind(this, view);
        // With no arguments an empty Bundle is used instead, so both texts become empty, no image
        // is loaded and position 0 marks the first dot.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tutorialTitle.setText(args.getString("title", ""));
        tutorialText.setText(args.getString("text", ""));
        String image = args.getString("image");
        // A null or empty image string skips Glide, so the ImageView keeps what the layout gives
        // it.
        if (image != null && !image.isEmpty()) {
            Glide.with(this).load(image).into(tutorialImage);
        }
        View[] dots = {dot1, dot2, dot3, dot4};
        int position = args.getInt("position", 0);
        for (int i = 0; i < dots.length; i++) {
            // Only the dot whose index equals position turns dark grey. Position 2 darkens dot3
            // alone, while a position outside 0 to 3, such as 4, leaves all four light grey.
            dots[i].setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
        return view;
    }
}
