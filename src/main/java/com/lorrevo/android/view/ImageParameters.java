package com.lorrevo.android.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sizes and turns of the square camera page: the preview's size, the bars that cover the preview
 * outside the centre square, and how the display and the layout are turned. Kept across a
 * recreation of the page.
 */
public class ImageParameters implements Parcelable {
    public boolean mIsPortrait;
    public int mDisplayOrientation;
    public int mLayoutOrientation;
    public int mCoverHeight;
    public int mCoverWidth;
    public int mPreviewHeight;
    public int mPreviewWidth;

    public ImageParameters() {
    }

    protected ImageParameters(Parcel in) {
        mIsPortrait = in.readByte() != 0;
        mDisplayOrientation = in.readInt();
        mLayoutOrientation = in.readInt();
        mCoverHeight = in.readInt();
        mCoverWidth = in.readInt();
        mPreviewHeight = in.readInt();
        mPreviewWidth = in.readInt();
    }

    /**
     * The size of each cover bar: half of what the preview's longer side exceeds its shorter side
     * by (the height in portrait, the width in landscape), so the centre square stays visible.
     */
    public int calculateCoverWidthHeight() {
        int excess = mIsPortrait ? mPreviewHeight - mPreviewWidth : mPreviewWidth - mPreviewHeight;
        return Math.max(0, excess / 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsPortrait ? 1 : 0));
        dest.writeInt(mDisplayOrientation);
        dest.writeInt(mLayoutOrientation);
        dest.writeInt(mCoverHeight);
        dest.writeInt(mCoverWidth);
        dest.writeInt(mPreviewHeight);
        dest.writeInt(mPreviewWidth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageParameters> CREATOR = new Creator<ImageParameters>() {
        @Override
        public ImageParameters createFromParcel(Parcel in) {
            return new ImageParameters(in);
        }

        @Override
        public ImageParameters[] newArray(int size) {
            return new ImageParameters[size];
        }
    };
}
