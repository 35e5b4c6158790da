/*
 * Plays a frame-by-frame animation in an ImageView from an XML resource of item elements, each
 * naming a raw resource and a duration. start parses the XML on a background thread and hands the
 * frame list to the main thread, which decodes and shows frame 0. Each shown frame posts a delayed
 * advance task and starts a background decode of the next frame; the second of the two to finish
 * shows it, using the frame's loaded flag as a handshake. On each move forward the previous
 * frame's bitmap is recycled, and onComplete runs once the last frame's duration has passed.
 */
package app.ads

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class FrameAnimation {
    companion object FrameLoader {
        /**
         * Receives the parsed frames on the main thread, runs the optional start runnable, then
         * begins playback at frame 0 with onComplete as the end callback.
         */
        private class FramesReadyCallback constructor(
            private val runnable: Runnable?,
            private val imageView: ImageView,
            private val onComplete: Runnable?,
        ) : FrameLoadCallback {

            override fun onFramesLoaded(frames: List<Frame>) {
                runnable?.run()
                FrameLoader.showFrame(frames, imageView, onComplete)
            }
        }

        /**
         * Parses the XML off the main thread into Frames holding raw bytes and durations, then
         * posts the list to the main looper; an IO or parse error is printed, and the frames read
         * before it are still delivered.
         */
        private class FrameParseTask constructor(
            private val context: Context,
            private val resId: Int,
            private val callback: FrameLoadCallback?,
        ) : Runnable {
            override fun run() {
                val frames: MutableList<Frame> = ArrayList()
                val reader = context.resources.getXml(resId)
                try {
                    var eventType = reader.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_DOCUMENT) {
                        } else if (eventType == XmlPullParser.START_TAG) {
                            if (reader.name == "item") {
                                var resId: Int
                                var data: ByteArray? = null
                                var milis: Int
                                // Duration is 1000 ms when the item has no duration attribute.
                                milis = 1000
                                for (i in 0 until reader.attributeCount) {
                                    if (reader.getAttributeName(i) == "drawable") {
                                        // Attribute value has the form "@<resource id>"
                                        resId =
                                            reader.getAttributeValue(i).substring(1).toInt()
                                        // Only raw bytes are kept per frame; bitmaps are decoded
                                        // just before a frame is shown. Each item needs a drawable
                                        // attribute, since decoding later uses data!!.
                                        data = context.resources.openRawResource(resId).use { it.readBytes() }
                                    } else if (reader.getAttributeName(i) == "duration") {
                                        milis = reader.getAttributeIntValue(i, 1000)
                                    }
                                }
                                val frame =
                                    Frame()
                                frame.data = data
                                frame.durationMs = milis
                                frames.add(frame)
                            }
                        }
                        eventType = reader.next()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } finally {
                    reader.close()
                }
                // Delivered on the main thread because the callback touches the ImageView.
                val handler = Handler(context.mainLooper)
                handler.post {
                    callback?.onFramesLoaded(frames
                    )
                }
            }

        }

        private fun loadFrames(id: Int, context: Context, callback: FrameLoadCallback?) {
            loadFramesAsync(id, context, callback)
        }

        private fun loadFramesAsync(id: Int, context: Context, callback: FrameLoadCallback?) {
            val getFrames = FrameParseTask(context, id, callback)
            Thread(getFrames).start()
        }

        /**
         * Public entry point; the runnable runs on the main thread after parsing, just before
         * frame 0 appears.
         */
        fun start(id: Int, imageView: ImageView, runnable: Runnable?, onComplete: Runnable) {
            val context = imageView.context
            loadFrames(
                id,
                context,
                FramesReadyCallback(
                    runnable,
                    imageView,
                    onComplete
                )
            )
        }



        /**
         * Shows frame i and schedules what follows. Frame 0 is decoded here on the main thread
         * because nothing prepared it earlier; later frames were decoded by FrameDecodeTask, and
         * the previous frame's bitmap is recycled and its drawable and loaded flag cleared.
         */
        private fun showFrame(
            frames: List<Frame>,
            imageView: ImageView,
            runnable: Runnable?,
            i: Int = 0,
        ) {
            var frame = frames[i]
            if (i == 0) {
                val res = (imageView.context as Context).resources
                frame.drawable =  BitmapDrawable(
                    res,
                    BitmapFactory.decodeByteArray(frame.data, 0, frame.data!!.size)
                )
            } else {
                val previousFrame = frames[i - 1]
                val previousDrawable = previousFrame.drawable as BitmapDrawable
                previousDrawable.bitmap.recycle()
                previousFrame.drawable = null
                previousFrame.loaded = false
            }
            imageView.setImageDrawable(frame.drawable)
            val updateThread = FrameAdvanceTask(
                imageView,
                frame,
                frames,
                i,
                runnable
            )
            // Handler() binds to the calling thread's looper, which is the main thread for every
            // caller here, so the advance task runs there after this frame's duration.
            Handler().postDelayed(updateThread, frame.durationMs.toLong())
            // The last frame starts no decode; its advance task runs the end runnable instead.
            if (i + 1 < frames.size) {
                val getNextFrame = FrameDecodeTask(
                    frames,
                    i,
                    imageView,
                    runnable
                )
                Thread(getNextFrame).start()
            }
        }

        /**
         * Fires when frame i's duration has elapsed. It acts only while the ImageView still shows
         * this frame's drawable, so if the view's image was replaced, this sequence stops here.
         */
        private class FrameAdvanceTask constructor(
            private val imageView: ImageView,
            private val frame: Frame,
            private val frames: List<Frame>,
            private val i: Int,
            private val runnable: Runnable?,
        ) : Runnable {
            override fun run() {
                if (imageView.drawable === frame.drawable) {
                    if (i + 1 < frames.size) {
                        val nextFrame = frames[i + 1]
                        // The next frame is shown by whichever of delay and decoding finishes last
                        if (nextFrame.loaded) {
                            FrameLoader.showFrame(
                                frames,
                                imageView,
                                runnable,
                                i + 1
                            )
                        } else {
                            // Delay finished first; the decode task will see the flag and show the
                            // frame. Example: a 1000 ms frame whose successor takes 1200 ms to
                            // decode advances at 1200 ms.
                            nextFrame.loaded = true
                        }
                    } else {
                        runnable?.run()
                    }
                }
            }

        }

        /**
         * Decodes frame i+1 into a bitmap on a background thread, then returns to the main thread
         * for the handshake; loaded is only read and set on the main thread, so the later of this
         * and FrameAdvanceTask shows the frame.
         */
        private class FrameDecodeTask constructor(
            frames: List<Frame>,
            i: Int,
            imageView: ImageView,
            runnable: Runnable?,
        ) : Runnable {
            private val frames: List<Frame>
            private val i: Int
            private val imageView: ImageView
            private val runnable: Runnable?
            override fun run() {
                val nextFrame = frames[i + 1]
                val res = (imageView.context as Context).resources
                nextFrame.drawable = BitmapDrawable(
                    res,
                    BitmapFactory.decodeByteArray(nextFrame.data, 0, nextFrame.data!!.size)
                )
                Handler(imageView.context.mainLooper).post {
                    if (nextFrame.loaded) {
                        FrameLoader.showFrame(
                            frames,
                            imageView,
                            runnable,
                            i + 1
                        )
                    } else {
                        // Decoding finished before the delay; the advance task will show the
                        // frame.
                        nextFrame.loaded = true
                    }
                }
            }

            init {
                this.frames = frames
                this.i = i
                this.imageView = imageView
                this.runnable = runnable
            }
        }

    }

    /**
     * Implemented by FramesReadyCallback and called on the main thread with the parsed frames.
     */
    interface FrameLoadCallback {
        fun onFramesLoaded(frames: List<Frame>)
    }

    /**
     * Per-frame state shared between threads: data set during parsing, drawable set when decoded
     * and cleared once the frame is left, and loaded, set by whichever of delay and decode
     * completes first.
     */
    class Frame internal constructor() {
        var data: ByteArray? = null
        var durationMs = 0
        var loaded = false
        var drawable: Drawable? = null
    }
}
