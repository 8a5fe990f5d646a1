// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK }

    public EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /**
     * Returns false by default; in Minecraft this check is abstract.
     */
    public boolean m_8036_() { return false; }
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
}
