/*
 * Holds the API command names whose failures ApiErrorLogger reports. isReported uses
 * List.contains, which is an exact, case-sensitive match, and repeated names don't change its
 * result.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

public class ReportedCommands {

    static List<String> COMMANDS = new ArrayList<>();
    static{
        COMMANDS.add("GetRegionCodes");
        COMMANDS.add("AppUpdateCheck");
        COMMANDS.add("MyAllDeviceList");
        COMMANDS.add("GetDevMsgAbstract");
        COMMANDS.add("UserLogin");
        COMMANDS.add("AutoPaySupport");
        COMMANDS.add("AppUpdateCheck");
        COMMANDS.add("GetDeviceWifiPass");
        COMMANDS.add("GetDevMsgAbstract");
        COMMANDS.add("DeviceGetCloudState2");
        COMMANDS.add("UserInfo");
        COMMANDS.add("UserDeviceRecordList");

    }

    public static boolean isReported(String cmd) {
        // A null cmd gives false, since the list holds no null.
        return COMMANDS.contains(cmd);
    }
}
