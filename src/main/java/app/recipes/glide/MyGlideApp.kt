/*
 * Lets Glide load images straight from Firebase Storage: FirebaseImageLoader turns a
 * StorageReference model into an InputStream, which Glide then decodes as usual.
 */
package app.recipes.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

@GlideModule
public class MyGlideApp : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory: ModelLoaderFactory<StorageReference, InputStream> =
            FirebaseImageLoader.Factory()
        // append places this loader after those already registered rather than replacing them.
        registry.append(StorageReference::class.java, InputStream::class.java, factory)
    }
}
