// Stand-in for the game's activity, which the game engine runs.
package org.comsrc.java;

public class RescueGirl extends android.app.Activity {
}
