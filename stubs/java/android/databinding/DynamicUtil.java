// Stand-in for android.databinding.DynamicUtil, which later data-binding runtimes hold and the
// 1.3.1 runtime this app builds with lacks. Only the member the kept binding classes call.
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
