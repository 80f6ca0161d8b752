package android.support.v7.a;

/**
 * The callback that an action bar is made with; f hands itself in.
 */
public interface b {
}
