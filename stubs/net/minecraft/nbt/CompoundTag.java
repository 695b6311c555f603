// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return values.put(key, value) instanceof Tag old ? old : null; }
    public void m_128388_(String key, long[] value) { values.put(key, value.clone()); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    /**
     * Reads only a stored Integer, unlike Minecraft, which reads any numeric tag.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public long m_128454_(String key) { return values.get(key) instanceof Long value ? value : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
    /**
     * The element type is ignored, unlike Minecraft, which gives an empty list on a type mismatch.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] value ? value.clone() : new long[0]; }
}
