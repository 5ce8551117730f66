/*
 * Shows certificate photos in a RecyclerView, one item per PhotoInfo, and opens a zoomable viewer
 * when a photo is tapped. The constructor and setDataList both store the photo list and rebuild
 * mfullList, the flat list of display paths, so the bound items and the viewer list follow the
 * same order. onBindViewHolder picks each item's path with the same compressed, original, then URL
 * fallback as fillFullList. It loads that path through ImageLoader and hands the tapped path plus
 * mfullList to ImageZoom.
 */
package com.obrotro.pscp.electrician.ui.society.tab.certificate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.evrevex.imagezoom.util.ImageZoom;
import com.evrevex.takephoto.PhotoInfo;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书图片adapter
 *
 */

public class CertificatePicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext = null;

    private LayoutInflater mInflater = null;

    /**
     * Holds the caller's list by reference; setDataList replaces the reference and does not copy
     * the list.
     */
    List<PhotoInfo> mPhotoInfoList = new ArrayList<>();

    /**
     * Builds mfullList, one path per photo in list order, so ImageZoom can page through every
     * image.
     */
    public CertificatePicAdapter(Context context, List<PhotoInfo> photoInfoList) {
        mContext = context;
        mPhotoInfoList = photoInfoList;
        mInflater = LayoutInflater.from(mContext);
        fillFullList(photoInfoList);
    }

    /**
     * Refills mfullList from the given photos. Each path prefers the compressed path, then the
     * original path, then the image URL.
     */
    private void fillFullList(List<PhotoInfo> photoInfoList) {
        // mfullList is declared at the bottom of the class, but field initializers run before
        // the constructor body, so the list already exists when the constructor calls this.
        mfullList.clear();
        for (PhotoInfo photoInfo : photoInfoList) {
            String tmpPath = photoInfo.getCompressPath();
            if (TextUtils.isEmpty(tmpPath)) {
                tmpPath = photoInfo.getOriginalPath();
            }
            if (TextUtils.isEmpty(tmpPath)) {
                tmpPath = photoInfo.getImgUrl();
            }
            mfullList.add(tmpPath);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotoInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses one view type, so onCreateViewHolder ignores viewType and always
        // inflates item_certificate.
        return 1;
    }

    public List<PhotoInfo> getDataList() {
            return mPhotoInfoList;
    }

    public void setDataList(ArrayList<PhotoInfo> dataList) {
        // Both lists are updated before notifyDataSetChanged, so rebinding reads the new photos
        // and clicks pass the matching mfullList.
        mPhotoInfoList = dataList;
        fillFullList(dataList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(mInflater.inflate(R.layout.item_certificate, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            // Stays empty when the item is null, so that position loads and zooms with an empty
            // path.
            String tmpPath = "";
            final PhotoInfo photoInfo = getDataList().get(position);
            if (photoInfo != null) {
                tmpPath = photoInfo.getCompressPath();
                if (TextUtils.isEmpty(tmpPath)) {
                    tmpPath = photoInfo.getOriginalPath();
                }
                if (TextUtils.isEmpty(tmpPath)) {
                    tmpPath = photoInfo.getImgUrl();
                }
            }

            ImageLoader.load(mContext, AppConfig.getImgUrl(tmpPath,true), ((ContentViewHolder) holder).mIvPhoto);
            // Copied into a final local so the anonymous listener can capture it; each rebind
            // replaces the listener with one for the new position's path.
            final String finalTmpPath = tmpPath;
            ((ContentViewHolder) holder).mIvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mfullList is read when the click happens, so it reflects the latest
                    // setDataList even if this holder was bound earlier.
                    ImageZoom.show(mContext,finalTmpPath,mfullList);
                }
            });

        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
        public ContentViewHolder(View itemView) {
            super(itemView);
            mIvPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
    /**
     * Display paths kept index for index with mPhotoInfoList; only fillFullList writes to it.
     */
    List<String> mfullList = new ArrayList<>();
}
