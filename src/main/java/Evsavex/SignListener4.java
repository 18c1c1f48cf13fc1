/*
 * Handles JnR signs whose second line holds 4. A sign edit is formatted for players with
 * JnR.create and broken for others; a right click teleports the player to the spawn under
 * "DieLocation" and gives the itemID4 and amount4 reward. Non-op players are listed in click on
 * use and dropped by a scheduled task 24 hours later, so the reward is refused to them in between.
 */
package Evsavex;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SignListener4 implements Listener{
	
	
	
	//Colors
	public ChatColor red = ChatColor.RED;
	public ChatColor yellow = ChatColor.YELLOW;
	public ChatColor bold = ChatColor.BOLD;
	public ChatColor blue = ChatColor.BLUE;
	public ChatColor auqa = ChatColor.AQUA;
	
	
	
	public JnRMain plugin;
	
	public SignListener4(JnRMain instance){
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
    public void onSignCreateEvent(SignChangeEvent event) {

        //Sign[Prevent]
        
        final Player player = event.getPlayer();

            if(event.getPlayer().hasPermission("JnR.create")){
               
                // contains matches anywhere in the line, so a second line like "14" or "45" counts
                // here and also for the listener of the other digit.
                if (event.getLine(0).contains("[JnR]") && (event.getLine(1).contains("4"))) {

                        // The colour code goes before the same text, so "[JnR]" and "4" are still
                        // found by the click handler.
                        event.setLine(0, ChatColor.BLUE + "[JnR]");
                        event.setLine(1, ChatColor.GREEN + "4");
                  
                        event.getPlayer().sendMessage(ChatColor.GREEN + "Successful created.");
                   }
            }
            else{
                // If the player lacks JnR.create, a matching sign is broken with breakNaturally
                // and drops as an item.
                if (event.getLine(0).contains("[JnR]") && (event.getLine(1).contains("4"))) {
                    player.sendMessage(ChatColor.RED + "You dont have Permissions.");
                    event.getBlock().breakNaturally();
                }
                return;
            }
           
       
    }
	
	/**
	 * Cooldowns are per listener, so using sign 4 does not block signs 1 to 3.
	 */
	private LinkedList<String> click = new LinkedList<String>();
	
	
	
	@EventHandler
    public void onPlayerInteractEvent4(final PlayerInteractEvent event)
    {
		
        
            
            try
            {

            
                Sign sign = null;
                
              
                // The cast runs before the state and action checks, but only for standing or wall
                // signs; for any other block sign stays null and the null check below stops the
                // reward.
                if (event.getClickedBlock().getType() == Material.SIGN_POST || event.getClickedBlock().getType() == Material.WALL_SIGN) {
                    sign = (Sign) event.getClickedBlock().getState();
                    }

                if (event.getClickedBlock().getState() instanceof Sign) {
                    
                    if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                        
                    	
                        if (sign != null && sign.getLine(0).contains("[JnR]") && (sign.getLine(1).contains("4"))){
     
                      
        // Ops may use the sign any time, others once per 24 hours.
  
            if (event.getPlayer().isOp()){

                //Send Message.
            	event.getPlayer().sendMessage(ChatColor.YELLOW + "You finished the" + auqa + bold+ " JUMP" + red + bold+ "n" + auqa + bold+ "RUN ");
            	
                // With no saved spawn the player only gets the notice, while the reward below is
                // still given.
                if (plugin.daten.getValue("DieLocation") == null){event.getPlayer().sendMessage(red + "No Location found!");}
        		else{event.getPlayer().teleport(plugin.transformLocation((LinkedHashMap<String, Object>) plugin.daten.getValue("DieLocation")));}

            	// The ItemStack uses the numeric id and amount read from Item.ItemID.Sign4 and
            	// Item.Amount.Sign4; updateInventory resends the inventory to the client.
            	event.getPlayer().getInventory().addItem(new ItemStack(plugin.itemID4, plugin.amount4));
            	event.getPlayer().updateInventory();
				
            }else{
            	
                   

                    if (click.contains(event.getPlayer().getName())){
                    
                        event.getPlayer().sendMessage(ChatColor.RED + "You can just click all " + ChatColor.GRAY + "24 Hours.");
                    }
                    else{
                        
                        final String p = event.getPlayer().getName();

                        // The name is listed before the reward, so a second click during the
                        // cooldown takes the branch above.
                        click.add(p);

                        // 1728000 ticks at 20 ticks per second equals 86400 seconds, or 24 hours;
                        // the sync task runs on the main thread, the same one as the handlers that
                        // read the list.
                        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
                           
                                public void run(){
                                 click.remove(p);
                                }
                           
                        }, 1728000L);
                        
                        //Send Message.
                       
                        event.getPlayer().sendMessage(ChatColor.YELLOW + "You finished the" + auqa + bold+ " JUMP" + red + bold+ "n" + auqa + bold+ "RUN ");
                    	
                        if (plugin.daten.getValue("DieLocation") == null){event.getPlayer().sendMessage(red + "No Location found!");}
                		else{event.getPlayer().teleport(plugin.transformLocation((LinkedHashMap<String, Object>) plugin.daten.getValue("DieLocation")));}

                    	event.getPlayer().getInventory().addItem(new ItemStack(plugin.itemID4, plugin.amount4));
                    	event.getPlayer().updateInventory();
                    }                                        
                        
            	}
                                   
  }

              }
                    }
                }
          
             catch(Exception e) {}
    }
	
}
