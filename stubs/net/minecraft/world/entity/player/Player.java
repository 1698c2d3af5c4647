// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Player extends LivingEntity {
    public Player(AABB boundingBox) {
        // Null death sound here; Minecraft's player has one.
        super(boundingBox, null);
    }
}
