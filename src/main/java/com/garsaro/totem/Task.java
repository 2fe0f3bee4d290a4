/*
 * Schedules totem events and runs their spawn countdowns. check starts a once-a-minute timer that,
 * at fixed weekday hours, calls runRandom, which dispatches a "totem start" console command for
 * one direction. Each startCountdown method raises its direction's flag and schedules a
 * once-a-second task that counts down from 300. That task broadcasts at milestone seconds, shows a
 * scoreboard to online players near the start and calls the matching Totem create method at zero.
 * The public static flags are shared with QuitJoinListener. countdownTask keeps only the id from
 * the latest countdown, so starting several overwrites it.
 */
package com.garsaro.totem;

import com.garsaro.totem.scoreboard.type.Handler;
import com.garsaro.totem.scoreboard.type.SimpleScoreboard;

import java.util.Date;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Task {

	/**
	 * Id of the countdown task started last.
	 */
	public static int countdownTask;
	/**
	 * Each flag is true from its startCountdown call until the run that creates the totem;
	 * QuitJoinListener reads them to give joining players the scoreboard mid-countdown.
	 */
	public static boolean countdownN = false;
	public static boolean countdownS = false;
	public static boolean countdownE = false;
	public static boolean countdownO = false;
	
	private static void runRandom() {
		Random r = new Random();
		// nextInt(8) yields 0 to 7, but only 0 to 3 match a case, so for the other four values the
		// method returns without dispatching anything.
		int i = r.nextInt(8);
		
		switch (i) {
		case 0:
			// Dispatching as the console sender makes the server handle this exactly like a
			// command typed at the console.
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "totem start nord");
			break;

		case 1:
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "totem start sud");
			break;

		case 2:
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "totem start ouest");
			break;

		case 3:
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "totem start est");
			break;
		}
	}
	
	/**
	 * The timer starts with no delay and repeats every 1200 ticks, which is 60 seconds at the
	 * server's 20 ticks per second; each call to check starts another independent timer.
	 */
	public static void check() {
		Bukkit.getScheduler().runTaskTimer(MainTotem.getInstance(), new BukkitRunnable() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				// The deprecated Date getters use the JVM default time zone; getDay returns 0 for
				// Sunday through 6 for Saturday.
				Date d = new Date();
				
				// Weekends fire when getHours()+1 is 18 or 22, that is at 17:00 and 21:00; for
				// example, Saturday 21:00 gives getHours 21, plus one is 22, and minute 0 matches,
				// so runRandom runs.
				if ( d.getDay() == 0 || d.getDay() == 6) {
					// The minute test restricts firing to timer ticks that land in minute zero of
					// the target hour.
					if ( ((d.getHours()+1) == 18 || (d.getHours()+1) == 22) && d.getMinutes() == 0) {
						runRandom();
					}
				} else {
					if (d.getDay() == 1) {
						// Monday fires at 17:00 and 23:00; getHours tops out at 23, so the +1
						// comparison reaches 24 only during hour 23.
						if ( ((d.getHours()+1) == 18 || (d.getHours()+1) == 24) && d.getMinutes() == 0) {
							runRandom();
						}
					} else {
						if (d.getDay() == 2) {
							// Tuesday fires only at 21:00.
							if ( (d.getHours()+1) == 22 && d.getMinutes() == 0) {
								runRandom();
							}
						} else {
							if (d.getDay() == 3) {
								// Wednesday fires only at 18:00.
								if ( (d.getHours()+1) == 19 && d.getMinutes() == 0) {
									runRandom();
								}
							} else {
								if (d.getDay() == 4) {
									// Thursday fires only at 18:00.
									if ( (d.getHours()+1) == 19 && d.getMinutes() == 0) {
										runRandom();
									}
								} else {
									if (d.getDay() == 5) {
										// Friday fires at 18:00 and at 23:00, the latter via the
										// same 24 comparison as Monday.
										if( ((d.getHours()+1) == 19 || (d.getHours()+1) == 24) && d.getMinutes() == 0) {
											runRandom();
										}
									}
								}
							}
						}
					}
				}
			}
		}, 0L, 1200L);
	}
	
	/**
	 * Starts the north countdown; the flag is set before scheduling, so a player joining in the
	 * first second already gets the north scoreboard from QuitJoinListener.
	 */
	public static void startCountdownN() {
		countdownN = true;
		// Delay and period of 20 ticks mean the first run comes one second after this call and
		// then one per second; the returned id replaces any earlier value in countdownTask.
		countdownTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
			private int seconds = 300;

			public void run() {
				// The switch reads seconds before it is decremented, so the k-th run (counting
				// from 0) sees 300 minus k and case 0 is reached on the 301st run, about 301
				// seconds after the call.
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					Totem.createN();
					Bukkit.broadcastMessage(Utils.Prefix() + " §6§lLe totem Nord est apparu !");
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					break;
				case 1:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l1 seconde !");
					break;
				case 2:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l2 secondes !");
					break;
				case 3:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l3 secondes !");
					break;
				case 4:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l4 secondes !");
					break;
				case 5:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l5 secondes !");
					break;
				case 10:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l10 secondes !");
					break;
				case 30:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l30 secondes !");
					break;
				case 60:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l1 minute !");
					break;
				case 120:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l2 minutes !");
					break;
				case 180:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l3 minutes !");
					break;
				case 240:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l4 minutes !");
					break;
				// North alone uses 299 here while the other directions use 300, so the first north
				// run matches no case and the scoreboards and five-minute message arrive one
				// second later.
				case 299:
					// Only players online at this moment get a scoreboard here; later joiners get
					// theirs from QuitJoinListener while countdownN or the created flag is true.
					for (Player player : Bukkit.getOnlinePlayers()) {
						SimpleScoreboard sb = new SimpleScoreboard(player);
						sb.setHandler(new Handler("§6Totem", "Nord", Totem.locnx(), Totem.locny(), Totem.locnz(), Totem.totemblocksN));
						sb.activate();
					}

					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Nord apparait dans §b§l5 minutes ! §7Tu dois casser le totem avec une §p§e épée en diamant !");
					break;
				}
				// Decrementing after the switch makes the run that handles 0 drop seconds to -1,
				// so countdownN is cleared in the same run that called createN; later runs keep
				// decrementing and match no case.
				seconds -= 1;
				if (seconds < 0) {
					countdownN = false;
				}
			}
		}, 20L, 20L);
	}

	/**
	 * Starts the south countdown with the same timing as the north one, except that its countdown
	 * messages omit the direction name.
	 */
	public static void startCountdownS() {
		countdownS = true;
		// Shares countdownTask with the other directions, so only the id of whichever countdown
		// was scheduled last is kept.
		countdownTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
			private int seconds = 300;

			public void run() {
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					Totem.createS();
					Bukkit.broadcastMessage(Utils.Prefix() + " §6§lLe totem Sud est apparu !");
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					break;
				case 1:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l1 seconde !");
					break;
				case 2:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l2 secondes !");
					break;
				case 3:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l3 secondes !");
					break;
				case 4:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l4 secondes !");
					break;
				case 5:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l5 secondes !");
					break;
				case 10:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l10 secondes !");
					break;
				case 30:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l30 secondes !");
					break;
				case 60:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l1 minute !");
					break;
				case 120:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l2 minutes !");
					break;
				case 180:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l3 minutes !");
					break;
				case 240:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l4 minutes !");
					break;
				// 300 is the value seen on the very first run, one second after scheduling, so
				// south scoreboards appear immediately.
				case 300:
					for (Player player : Bukkit.getOnlinePlayers()) {
						SimpleScoreboard sb = new SimpleScoreboard(player);
						sb.setHandler(new Handler("§6Totem", "Sud", Totem.locsx(), Totem.locsy(), Totem.locsz(), Totem.totemblocksS));
						sb.activate();
					}

					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l5 minutes §6! §eTu dois casser le totem avec une §p§6épée en diamant !");
					break;
				}
				// As in the north task, the flag clears in the run that creates the totem and
				// later runs change nothing visible.
				seconds -= 1;
				if (seconds < 0) {
					countdownS = false;
				}
			}
		}, 20L, 20L);
	}

	/**
	 * Starts the west countdown; the totem is created by createO in the run that sees zero.
	 */
	public static void startCountdownO() {
		countdownO = true;
		countdownTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
			private int seconds = 300;

			public void run() {
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					Totem.createO();
					Bukkit.broadcastMessage(Utils.Prefix() + " §6§lLe totem Ouest est apparu !");
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					break;
				case 1:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l1 seconde !");
					break;
				case 2:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l2 secondes !");
					break;
				case 3:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l3 secondes !");
					break;
				case 4:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l4 secondes !");
					break;
				case 5:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l5 secondes !");
					break;
				case 10:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l10 secondes !");
					break;
				case 30:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l30 secondes !");
					break;
				case 60:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l1 minute !");
					break;
				case 120:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l2 minutes !");
					break;
				case 180:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l3 minutes !");
					break;
				case 240:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l4 minutes !");
					break;
				// On the first run the five-minute message is broadcast before the scoreboards are
				// built, the reverse of the south order.
				case 300:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem apparait dans §b§l5 minutes §6! §7Tu dois casser le totem avec une §p§eépée en diamant !");

					for (Player player : Bukkit.getOnlinePlayers()) {
						SimpleScoreboard sb = new SimpleScoreboard(player);
						sb.setHandler(new Handler("§6Totem", "Ouest", Totem.locox(), Totem.locoy(), Totem.locoz(), Totem.totemblocksO));
						sb.activate();
					}
					break;
				}
				// After this the flag stays false and each further run only keeps lowering
				// seconds.
				seconds -= 1;
				if (seconds < 0) {
					countdownO = false;
				}
			}
		}, 20L, 20L);
	}

	/**
	 * Starts the east countdown with the same 300-second timeline, announcements at 240, 180, 120,
	 * 60, 30, 10 and 5 down to 1, and createE at zero.
	 */
	public static void startCountdownE() {
		countdownE = true;
		countdownTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(MainTotem.getInstance(), new Runnable() {
			private int seconds = 300;

			public void run() {
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					Totem.createE();
					Bukkit.broadcastMessage(Utils.Prefix() + " §6§lLe totem Est est apparu !");
					Bukkit.broadcastMessage("§9§l--------------------------------------------");
					break;
				case 1:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l1 seconde !");
					break;
				case 2:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l2 secondes !");
					break;
				case 3:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l3 secondes !");
					break;
				case 4:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l4 secondes !");
					break;
				case 5:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l5 secondes !");
					break;
				case 10:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l10 secondes !");
					break;
				case 30:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l30 secondes !");
					break;
				case 60:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l1 minute !");
					break;
				case 120:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l2 minutes !");
					break;
				case 180:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l3 minutes !");
					break;
				case 240:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l4 minutes !");
					break;
				// The first run broadcasts the five-minute message and then gives every online
				// player an east scoreboard.
				case 300:
					Bukkit.broadcastMessage(Utils.Prefix() + " §6Le totem Est apparait dans §b§l5 minutes §6! §7Tu dois casser le totem avec une §p§e épée en diamant !");

					for (Player player : Bukkit.getOnlinePlayers()) {
						SimpleScoreboard sb = new SimpleScoreboard(player);
						sb.setHandler(new Handler("§6Totem", "Est", Totem.locex(), Totem.locey(), Totem.locez(), Totem.totemblocksE));
						sb.activate();
					}
					break;
				}
				// The run that handles 0 leaves seconds at -1 and clears countdownE, so joiners
				// then rely on the created flag alone.
				seconds -= 1;
				if (seconds < 0) {
					countdownE = false;
				}
			}
		}, 20L, 20L);
	}
}
