package app.content.list

import app.content.adapter.ContentListVideoAdapter
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain
import e.k.a.a.j_2
import e.k.a.a.w
import kotlin.jvm.internal.Ref

class PlayerReadyListener(
    val fragment: ContentListFragment2,
    val playIndexRef: Ref.ObjectRef<ContentListVideoAdapter.ItemViewHolder>,
    val contentRef: Ref.ObjectRef<ResponseContentsMain.Contents>
    ) : w {

    /**
     * The options listener is stored on the fragment so the next playVisibleVideo can detach it
     * from this player.
     */
    override fun a(youTubePlayer: j_2) {
        fragment.playerOptions =
            YouTubeCallback(this, youTubePlayer)
        // Registering it on this player lets YouTubeCallback reach the holder and contents through
        // the shared refs.
        youTubePlayer.a(fragment.playerOptions!!)
    }
}
