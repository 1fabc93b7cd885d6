/*
 * Once the YouTube player initializes, wraps it with this listener in a YouTubeCallback, stores
 * that on the fragment and registers it with the player.
 */
package app.content.list

import app.content.adapter.ContentListVideoAdapter
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener
import kotlin.jvm.internal.Ref

class PlayerReadyListener(
    @JvmField val fragment: ContentListVideoFragment,
    @JvmField val playIndexRef: Ref.ObjectRef<ContentListVideoAdapter.ItemViewHolder>,
    @JvmField val contentRef: Ref.ObjectRef<ResponseContentsMain.Contents>
    ) : YouTubePlayerInitListener {

    override fun onInitSuccess(youTubePlayer: YouTubePlayer) {
        fragment.playerOptions =
            YouTubeCallback(this, youTubePlayer)
        youTubePlayer.addListener(fragment.playerOptions!!)
    }
}
