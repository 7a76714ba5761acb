package app.control;

public class PlayerActions
{
    public static void performAction()
    {

    }

    public static void performAction(String ipPort)
    {
    }


    public static void performAction(String ipPort, boolean isWifiDevice)
    {
    }

}
