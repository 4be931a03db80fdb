/*
 * Bukkit plugin entry point that loads its config, supplies default true values for five feature
 * flags, and registers one event listener per flag that reads true, passing the plugin to each
 * listener.
 */
package main;

import better.EnderPearls;
import better.Jetpack;
import better.JumpBoots;
import better.SnowBoots;
import better.SprintBoots;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {
	
	@Override
	public void onEnable(){
		// Must run before initFunctions, since the flag checks there fall back to these defaults;
		// without them a key missing from the file reads as false.
		initConfig();
		
		initFunctions();
		
		System.out.println("BetterCraft successfully loaded all of its functions!");
		
	}
	
	private void initConfig(){
		// Rereads the file from disk before the defaults are layered under it.
		reloadConfig();
		getConfig().options().header("BetterCraft Config: You can enable and disable all functions of the plugin.");
		getConfig().addDefault("BetterEnderPearls", true);
		getConfig().addDefault("Jetpack", true);
		getConfig().addDefault("JumpBoots", true);
		getConfig().addDefault("SprintBoots", true);
		getConfig().addDefault("SnowBoots", true);
	}

	private void initFunctions(){
		PluginManager pm = getServer().getPluginManager();
		
		if(getConfig().getBoolean("BetterEnderPearls")){
			pm.registerEvents(new EnderPearls(this), this);
		}
		if(getConfig().getBoolean("Jetpack")){
			pm.registerEvents(new Jetpack(this), this);
		}
		if(getConfig().getBoolean("JumpBoots")){
			pm.registerEvents(new JumpBoots(this), this);
		}
		if(getConfig().getBoolean("SprintBoots")){
			pm.registerEvents(new SprintBoots(this), this);
		}
		if(getConfig().getBoolean("SnowBoots")){
			pm.registerEvents(new SnowBoots(this), this);
		}
	}

}
