// Stand-in for the Unity player (com.unity3d.player, from a Unity export), an engine that no
// registry serves: told when the player is
// unloaded or quits.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
