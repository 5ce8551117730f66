/*
 * Backs a photo grid in either editable or read-only mode, chosen by type; only TYPE_EDIT is
 * editable. The list passed in is modified in place as photos are added and deleted, so the caller
 * sees the same changes. In edit mode a trailing add cell calls IMakePic.takePic, photos delivered
 * later through the upload listener are appended up to maxCount, and deleting a photo removes it
 * and calls IMakePic.delPic. Photo taps go to the optional OnItemClickListener with the current
 * position.
 */
package com.evrevex.takephoto;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrevex.frame.lllibrary.http.ImageLoader;

import java.util.List;

/**
 * 图片九宫格adapter
 * 可编辑（20000）：已上传的图片带删除按钮，未满 maxCount 张时末尾显示添加格，点击添加格调用 IMakePic.takePic；
 * 只读（10000）：只显示图片，点击交给 OnItemClickListener。
 * 上传成功的图片由调用方通过 IMakePic.setPicUploadListener 拿到的监听加入列表。
 */
public class MakePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnImageUploadListener {

    private static final int TYPE_EDIT = 20000;

    private static final int VIEW_PHOTO = 1;
    private static final int VIEW_ADD = 2;

    private Context mContext;
    private List<PhotoInfo> mDataList;
    private IMakePic mMakePic;
    private int mType;
    /**
     * 最多图片张数
     */
    private int maxCount = 9;

    private OnItemClickListener mOnItemClickListener;

    public MakePicAdapter(Context context, List<PhotoInfo> dataList, IMakePic makePic, int type) {
        mContext = context;
        mDataList = dataList;
        mMakePic = makePic;
        mType = type;
        // Registers this adapter as the upload listener, so new photos arrive through
        // onImageUpload and onImageUploadList.
        mMakePic.setPicUploadListener(this);
    }

    public void setMaxCount(int maxCount) {
        // Lowering the limit below the current count keeps every photo; getItemCount then only
        // drops the add cell.
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setDataList(List<PhotoInfo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private boolean isEdit() {
        return mType == TYPE_EDIT;
    }

    @Override
    public int getItemCount() {
        // 可编辑且未满时多一个添加格
        if (isEdit() && mDataList.size() < maxCount) {
            // E.g. 3 photos with maxCount 9 give 4 cells, the last being the add cell; 9 photos
            // give 9 cells and no add cell.
            return mDataList.size() + 1;
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the photos is the add cell; in read-only mode the count
        // never reaches it, so VIEW_ADD never appears.
        return position < mDataList.size() ? VIEW_PHOTO : VIEW_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = dp(4);
        // Cells are built in code: a square frame with a 4dp inset holding the image and, for
        // photos, a 24dp delete icon pinned top-right that is visible only in edit mode.
        SquareLayout cell = new SquareLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setPadding(pad, pad, pad, pad);
        ImageView photo = new ImageView(mContext);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (viewType == VIEW_ADD) {
            // The add cell reuses the same image view but centres the plus icon on a grey
            // background.
            photo.setScaleType(ImageView.ScaleType.CENTER);
            photo.setBackgroundColor(Color.parseColor("#EEEEEE"));
            photo.setImageResource(android.R.drawable.ic_input_add);
            return new AddViewHolder(cell, photo);
        }
        ImageView delete = new ImageView(mContext);
        delete.setImageResource(android.R.drawable.ic_delete);
        cell.addView(delete, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.RIGHT));
        delete.setVisibility(isEdit() ? View.VISIBLE : View.GONE);
        return new PhotoViewHolder(cell, photo, delete);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind because holders are recycled across positions.
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).mIvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMakePic.takePic(mType);
                }
            });
            return;
        }
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        PhotoInfo photoInfo = mDataList.get(position);
        // 优先显示本地压缩图，其次原图，最后网络地址
        String path = photoInfo.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = photoInfo.getOriginalPath();
        }
        if (TextUtils.isEmpty(path)) {
            path = photoInfo.getImgUrl();
        }
        ImageLoader.load(mContext, path, photoHolder.mIvPhoto);
        photoHolder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at click time, since deletions may have shifted it after
                    // this bind.
                    mOnItemClickListener.onItemClick(v, photoHolder.getAdapterPosition());
                }
            }
        });
        photoHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = photoHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the adapter is being updated,
                // so such clicks are ignored.
                if (pos < 0 || pos >= mDataList.size()) {
                    return;
                }
                PhotoInfo removed = mDataList.remove(pos);
                notifyDataSetChanged();
                // delPic receives the removed photo's compressed path after the list and grid have
                // already been updated.
                mMakePic.delPic(removed.getCompressPath());
            }
        });
    }

    /**
     * 一张图片上传成功
     */
    @Override
    public void onImageUpload(TPhotoInfo tPhotoInfo) {
        addPhoto(tPhotoInfo);
        notifyDataSetChanged();
    }

    /**
     * 多张图片上传成功，超出 maxCount 的不再加入
     */
    @Override
    public void onImageUploadList(List<? extends TPhotoInfo> photoInfoList) {
        // Adds in order until the list holds maxCount and silently drops the rest, e.g. with 7 of
        // 9 and 4 uploaded only the first 2 are kept.
        for (TPhotoInfo tPhotoInfo : photoInfoList) {
            addPhoto(tPhotoInfo);
        }
        notifyDataSetChanged();
    }

    private void addPhoto(TPhotoInfo tPhotoInfo) {
        if (tPhotoInfo == null || mDataList.size() >= maxCount) {
            return;
        }
        // A PhotoInfo is added as it is; a plain TPhotoInfo is copied into a new PhotoInfo with
        // both paths and no network URL, so binding shows its local image.
        if (tPhotoInfo instanceof PhotoInfo) {
            mDataList.add((PhotoInfo) tPhotoInfo);
        } else {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setOriginalPath(tPhotoInfo.getOriginalPath());
            photoInfo.setCompressPath(tPhotoInfo.getCompressPath());
            mDataList.add(photoInfo);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: dp(4) at density 2.625 is 10.5, plus 0.5 gives 11.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;

        PhotoViewHolder(View itemView, ImageView photo, ImageView delete) {
            super(itemView);
            mIvPhoto = photo;
            mIvDelete = delete;
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvAdd;

        AddViewHolder(View itemView, ImageView add) {
            super(itemView);
            mIvAdd = add;
        }
    }

    /**
     * 高度等于宽度的格子
     */
    static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions makes the measured height equal to the
            // width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
