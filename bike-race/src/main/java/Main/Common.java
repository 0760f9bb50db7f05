package Main;

/**
 * common.Common under the names this app uses: the screen size recorded by Canvas_PreMenu, and
 * ScreenSize, true once it is. Resizer, Text_Row_Conversion and isOVI are common.Common's own.
 */
public class Common extends common.Common
{
	public static int DeviceW, DeviceH;
	public static boolean ScreenSize;
}
