// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.entity;

/** The mobs, with the kind of living entity each is. */
public enum EntityType {
	CREEPER(Monster.class), ZOMBIE(Monster.class), COW(Animals.class), VILLAGER(Villager.class), BAT(LivingEntity.class);

	public final Class<? extends LivingEntity> kind;

	EntityType(Class<? extends LivingEntity> kind) { this.kind = kind; }
}
