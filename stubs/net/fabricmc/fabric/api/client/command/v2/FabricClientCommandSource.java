// Stand-in for the Fabric API's client command source.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public interface FabricClientCommandSource {
	void sendFeedback(class_2561 message);
}
