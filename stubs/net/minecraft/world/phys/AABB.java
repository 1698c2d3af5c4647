// Stand-in for Minecraft's axis-aligned box.
package net.minecraft.world.phys;

/**
 * Keeps corners as given; Minecraft's box sorts each axis's min and max.
 */
public record AABB(Vec3 min, Vec3 max) {
    public AABB inflate(double by) {
        return new AABB(new Vec3(min.x() - by, min.y() - by, min.z() - by), new Vec3(max.x() + by, max.y() + by, max.z() + by));
    }

    public boolean contains(Vec3 p) {
        return p.x() >= min.x() && p.x() < max.x() && p.y() >= min.y() && p.y() < max.y() && p.z() >= min.z() && p.z() < max.z();
    }

    public Vec3 getCenter() {
        return new Vec3((min.x() + max.x()) / 2, (min.y() + max.y()) / 2, (min.z() + max.z()) / 2);
    }

    public boolean intersects(AABB o) {
        return min.x() < o.max.x() && max.x() > o.min.x() && min.y() < o.max.y() && max.y() > o.min.y()
                && min.z() < o.max.z() && max.z() > o.min.z();
    }
}
