package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

typealias ImageTarget<T> = CustomTarget<T>
typealias ImageTransition<T> = Transition<T>

/** Loads images through Glide. */
object ImageLoader {

    fun with(context: Context) = Request(Glide.with(context).asDrawable())

    class Request(private var builder: RequestBuilder<Drawable>) {

        fun asDrawable() = this

        fun load(url: String?) = apply { builder = builder.load(url) }

        /** [handler] gets the failure of a load that fails. */
        fun onError(handler: (Exception) -> Unit) = apply {
            builder = builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean,
                ): Boolean {
                    handler(e ?: GlideException("Failed to load $model"))
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean,
                ) = false
            })
        }

        fun intoTarget(target: ImageTarget<Drawable>) {
            builder.into(target)
        }

        fun intoView(view: ImageView) {
            builder.into(view)
        }
    }
}
