/*
 * Picks which URL of an Instagram media entity to use. For still display it gives the image URL,
 * or a video's thumbnail when the video has no media URL. For playback it gives only a video's own
 * media URL.
 */
package app.media;

import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity;

abstract public class InstagramMediaUrls {
    public static String getDisplayMediaUrl(InstagramMediaEntity resource) {
        if (resource.getMediaType().equals("VIDEO") && resource.getMediaUrl() == null) {
            return resource.getThumbnailUrl();
        } else if (resource.getMediaType().equals("IMAGE")) {
            return resource.getMediaUrl();
        } else {
            // A VIDEO that has a media URL lands here, as does any other type string, and gets
            // null; getVideoMediaUrl returns that URL instead.
            return null;
        }
    }

    public static String getVideoMediaUrl(InstagramMediaEntity resource) {
        if (resource.getMediaType().equals("VIDEO") && resource.getMediaUrl() != null) {
            return resource.getMediaUrl();
        } else {
            return null;
        }
    }
}
