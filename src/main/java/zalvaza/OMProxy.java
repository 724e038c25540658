package zalvaza;

/**
 * The ad SDK's state as OMAdManager sets it.
 */
public class OMProxy {

    public static boolean isSDKInited = false;

    public static boolean isAdPreload = false;
}
