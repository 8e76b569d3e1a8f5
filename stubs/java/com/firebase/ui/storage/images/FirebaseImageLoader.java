// Replacement for FirebaseUI's Glide loader for Cloud Storage, which no registry here serves: it turns a
// StorageReference into the object's HTTP address on the storage server that the app's settings name
// (firebase_storage_url), <firebase_storage_url>/<bucket>/<path>, and hands it to Glide's own HTTP loader.
package com.firebase.ui.storage.images;

import android.content.Context;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.StorageReference;
import java.io.InputStream;

public final class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;
    private final String storageUrl;

    private FirebaseImageLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
        Context context = FirebaseApp.getInstance().getApplicationContext();
        int id = context.getResources().getIdentifier("firebase_storage_url", "string", context.getPackageName());
        storageUrl = context.getString(id);
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        String url = storageUrl + "/" + reference.getBucket() + reference.getPath();
        return urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader(factory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
