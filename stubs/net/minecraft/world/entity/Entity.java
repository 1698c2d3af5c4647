// Stand-in for Minecraft's entity: an id and a bounding box.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class Entity {
    private static int nextId;

    private final int id = nextId++;
    private final AABB boundingBox;

    public Entity(AABB boundingBox) {
        this.boundingBox = boundingBox;
    }

    public int getId() {
        return id;
    }

    public AABB getBoundingBox() {
        return boundingBox;
    }
}
