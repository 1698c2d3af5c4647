// Stand-in for Fabric Loader's client start: reads fabric.mod.json and calls each client entrypoint.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;

public final class KnotClient {
    /**
     * Unlike Fabric's launcher, this starts no game, only the listed client entrypoints.
     */
    public static void main(String[] args) throws Exception {
        JsonObject mod = new Gson().fromJson(
                new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"), JsonObject.class);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
