package standin.camera;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;
import com.velravik.sdk.device.service.response.GetShutdownConfResponse;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the camera's settings memory: what a SetXxx command writes is kept per device,
 * channel and topic (the command name without Get/Set), and the matching GetXxx command reads it
 * back into its response, field by field (names match with or without '_', enums and their int
 * codes convert into each other). Fields never set read as the device's factory values.
 */
final class Settings {

    /**
     * Factory values, by topic and field name (normalised: lower case, no '_'); an object or array
     * value is given as a Supplier, so that each answer gets its own copy.
     */
    private static final Map<String, Object> FACTORY = new HashMap<>();

    static {
        FACTORY.put("DeviceVolume.soundvolume", 50);
        FACTORY.put("WarningToneStatus.volume", 50);
        FACTORY.put("BaseInfo.apiver", "1.0.200101");
        FACTORY.put("NetInfo.ipaddr", "127.0.0.1");
        FACTORY.put("BatteryStatus.batterysize", 100);
        FACTORY.put("BatteryStatus.batteryfree", 80);
        // awake (0 = DEV_STATUS_ON, 1 = DEV_STATUS_OFF, asleep)
        FACTORY.put("DevStatus.status", 0);
        FACTORY.put("LedStatus.status", 1);
        FACTORY.put("FloodLightConfigure.duration", 60);
        FACTORY.put("FloodLightConfigure.brightnessdefault", 50);
        FACTORY.put("FloodLightConfigure.sunrise", "06:00");
        FACTORY.put("FloodLightConfigure.sunset", "18:00");
        FACTORY.put("Icr.mode", 0);
        FACTORY.put("VideoQuality.videoquality", 1);
        FACTORY.put("Wifi.essid", "standin-wifi");
        FACTORY.put("Wifi.quality", 80);
        FACTORY.put("Wifi.rssi", -50);
        FACTORY.put("Layout.matrixx", 1);
        FACTORY.put("Layout.matrixy", 1);
        // the one cell of the 1x1 layout shows channel 1
        FACTORY.put("Layout.chans", (Supplier<int[]>) () -> new int[]{1});
        // guard switch off, detection at medium sensitivity, no plans yet
        FACTORY.put("SafeGuardPlan.item", (Supplier<GetSafeGuardPlanResponse.SafeGuardItem>) () ->
                new GetSafeGuardPlanResponse.SafeGuardItem(AlarmLevel.Medium.getIntVal(), AlarmLevel.Medium.getIntVal(), 0, 0));
        FACTORY.put("SafeGuardPlan.plans", (Supplier<GetSafeGuardPlanResponse.SafeGuardPlan[]>) () ->
                new GetSafeGuardPlanResponse.SafeGuardPlan[0]);
        // sleep plan off: each of the seven days has its two time plans, the second one the whole day
        FACTORY.put("ShutdownConf.dayplans", (Supplier<GetShutdownConfResponse.DayPlan[]>) () -> {
            GetShutdownConfResponse.DayPlan[] days = new GetShutdownConfResponse.DayPlan[7];
            for (int d = 0; d < days.length; d++) {
                GetShutdownConfResponse.TimePlan[] plans = {new GetShutdownConfResponse.TimePlan(), new GetShutdownConfResponse.TimePlan()};
                plans[1].setEnd_time(86399);
                days[d] = new GetShutdownConfResponse.DayPlan();
                days[d].setDay(d + 1);
                days[d].setTime_plans(plans);
                days[d].setTimeplans_count(plans.length);
            }
            return days;
        });
    }

    private final Map<String, Map<String, Object>> topics = new HashMap<>();

    synchronized Map<String, Object> topic(int ch, String topic) {
        String key = ch + "#" + topic;
        Map<String, Object> m = topics.get(key);
        if (m == null) {
            m = new HashMap<>();
            topics.put(key, m);
        }
        return m;
    }

    synchronized void clear() {
        topics.clear();
    }

    /** Keeps every field of the request except its channel number. */
    void store(int ch, String topic, BaseCmdRequest request) {
        Map<String, Object> m = topic(ch, topic);
        synchronized (this) {
            for (Field f : fields(request.getClass(), BaseCmdRequest.class)) {
                String n = norm(f.getName());
                if (n.equals("chno") || n.equals("channelno")) {
                    continue;
                }
                try {
                    m.put(n, f.get(request));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Fills every field of the response from what was stored, or from the factory values. */
    void fill(int ch, String topic, BaseCmdResponse response, Map<String, String> aliases) {
        Map<String, Object> m = topic(ch, topic);
        synchronized (this) {
            for (Field f : fields(response.getClass(), BaseCmdResponse.class)) {
                String n = norm(f.getName());
                Object v = m.get(n);
                if (v == null && aliases != null && aliases.containsKey(f.getName())) {
                    v = m.get(norm(aliases.get(f.getName())));
                }
                if (v == null && n.startsWith("has")) {
                    v = m.containsKey(n.substring(3)) || FACTORY.containsKey(topic + "." + n.substring(3));
                }
                if (v == null) {
                    v = FACTORY.get(topic + "." + n);
                    if (v instanceof Supplier) {
                        v = ((Supplier<?>) v).get();
                    }
                }
                try {
                    f.set(response, v == null ? factoryOf(f.getType()) : convert(v, f.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            countArrays(response);
        }
    }

    /** Sets each xxx_count field to the length of the array or list xxx next to it. */
    static void countArrays(Object bean) {
        for (Field f : fields(bean.getClass(), BaseCmdResponse.class)) {
            if (!f.getName().endsWith("_count") || f.getType() != int.class) {
                continue;
            }
            String base = f.getName().substring(0, f.getName().length() - "_count".length());
            for (Field g : fields(bean.getClass(), BaseCmdResponse.class)) {
                if (norm(g.getName()).equals(norm(base)) || norm(g.getName()).equals(norm(base) + "s")) {
                    try {
                        Object v = g.get(bean);
                        int n = v == null ? 0 : v.getClass().isArray() ? Array.getLength(v) : v instanceof List ? ((List<?>) v).size() : 0;
                        f.setInt(bean, n);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Reads a field by name, as the native side reads a Java object's field. */
    static Object read(Object o, String field) {
        for (Field f : fields(o.getClass(), Object.class)) {
            if (f.getName().equals(field)) {
                try {
                    return f.get(o);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(o.getClass().getName() + " has no field " + field);
    }

    static int readInt(Object o, String field) {
        return (Integer) convert(read(o, field), int.class);
    }

    static long readLong(Object o, String field) {
        return (Long) convert(read(o, field), long.class);
    }

    /** Writes a field by name, as the native side fills a Java object's field. */
    static void write(Object o, String field, Object v) {
        for (Field f : fields(o.getClass(), Object.class)) {
            if (f.getName().equals(field)) {
                try {
                    f.set(o, convert(v, f.getType()));
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(o.getClass().getName() + " has no field " + field);
    }

    static String norm(String name) {
        return name.replace("_", "").toLowerCase();
    }

    static List<Field> fields(Class<?> c, Class<?> stop) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != stop && !k.getName().startsWith("java."); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /** Copies the fields of from that to also has (by normalised name) into to. */
    static void copySameNamed(Object from, Object to) {
        Map<String, Field> target = new HashMap<>();
        for (Field f : fields(to.getClass(), Object.class)) {
            target.put(norm(f.getName()), f);
        }
        for (Field f : fields(from.getClass(), BaseCmdRequest.class)) {
            Field t = target.get(norm(f.getName()));
            if (t == null) {
                continue;
            }
            try {
                Object v = f.get(from);
                if (v != null || !t.getType().isPrimitive()) {
                    t.set(to, v == null ? null : convert(v, t.getType()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The int code of an enum constant: its getValue/intVal/getIntVal/getType, else ordinal. */
    static int codeOf(Enum<?> e) {
        for (String name : new String[]{"getValue", "intVal", "getIntVal", "getType", "getDayValue"}) {
            try {
                Method m = e.getClass().getMethod(name);
                if (m.getReturnType() == int.class) {
                    return (Integer) m.invoke(e);
                }
            } catch (ReflectiveOperationException ignored) {
                // try the next accessor
            }
        }
        return e.ordinal();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            if (v instanceof Number) return ((Number) v).intValue();
            if (v instanceof Enum) return codeOf((Enum<?>) v);
            if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
            if (v instanceof String) return Integer.parseInt((String) v);
        }
        if (type == long.class || type == Long.class) {
            if (v instanceof Number) return ((Number) v).longValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            if (v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).intValue() != 0;
        }
        if (type == String.class) {
            return String.valueOf(v);
        }
        if (type.isEnum()) {
            if (type.isInstance(v)) return v;
            int code = v instanceof Enum ? codeOf((Enum<?>) v) : ((Number) v).intValue();
            for (Object c : type.getEnumConstants()) {
                if (codeOf((Enum<?>) c) == code) return c;
            }
            return type.getEnumConstants()[0];
        }
        if (type.isInstance(v)) {
            return v;
        }
        if (type.isArray() && v.getClass().isArray()) {
            int n = Array.getLength(v);
            Object out = Array.newInstance(type.getComponentType(), n);
            for (int i = 0; i < n; i++) {
                Array.set(out, i, convert(Array.get(v, i), type.getComponentType()));
            }
            return out;
        }
        if (!type.isPrimitive() && !type.getName().startsWith("java.")) {
            Object bean = factoryOf(type);
            if (bean != null) {
                copySameNamed(v, bean);
                return bean;
            }
        }
        return type.isPrimitive() ? factoryOf(type) : null;
    }

    /** The value a field holds when the device never had it set. */
    static Object factoryOf(Class<?> type) {
        if (type == int.class) return 0;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == String.class) return "";
        if (type.isEnum()) return type.getEnumConstants()[0];
        if (type.isArray()) return Array.newInstance(type.getComponentType(), 0);
        if (List.class.isAssignableFrom(type)) return new ArrayList<>();
        if (type.getName().startsWith("java.")) return null;
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
