// Stand-in for Minecraft's axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(Vec3 from, Vec3 to) {
        minX = Math.min(from.x, to.x);
        minY = Math.min(from.y, to.y);
        minZ = Math.min(from.z, to.z);
        maxX = Math.max(from.x, to.x);
        maxY = Math.max(from.y, to.y);
        maxZ = Math.max(from.z, to.z);
    }

    public AABB inflate(double by) {
        return new AABB(new Vec3(minX - by, minY - by, minZ - by), new Vec3(maxX + by, maxY + by, maxZ + by));
    }

    public boolean contains(Vec3 p) {
        return p.x >= minX && p.x < maxX && p.y >= minY && p.y < maxY && p.z >= minZ && p.z < maxZ;
    }

    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
