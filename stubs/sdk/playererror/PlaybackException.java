/* Stand-in for the YouTube Android Player API's unchecked wrapper of a player-service failure (not served). */
package playererror;

public final class PlaybackException extends RuntimeException {
    public PlaybackException(Throwable cause) {
        super(cause);
    }
}
