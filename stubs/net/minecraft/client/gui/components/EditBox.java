// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

public class EditBox {
    private String value = "";
    /**
     * No filter or length limit is applied, unlike Minecraft.
     */
    public void m_94144_(String value) { this.value = value; }
    public String m_94155_() { return value; }
}
