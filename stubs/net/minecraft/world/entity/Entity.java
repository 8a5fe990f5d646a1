// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public class Entity {
    public double x, y, z;

    public float m_20270_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
