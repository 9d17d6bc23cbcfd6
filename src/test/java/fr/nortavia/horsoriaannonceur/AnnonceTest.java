/*
 * Runs scripted sessions through StandInServer.main and checks the printed text: the plug-in's
 * enable and disable lines, its help and admins-only replies, its broadcasts, and the usage line
 * the server prints when the executor returns false. Each session names only Alice as operator, so
 * Bob has no permission, while the console sender is built as an operator.
 */
package fr.nortavia.horsoriaannonceur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.standin.StandInServer;
import org.junit.Test;

/** Runs /annonce through the stand-in server, with the plug-in loaded from its plugin.yml. Alice is an operator, Bob is not. */
public class AnnonceTest {
	private static final String HELP = "§a/annonce help §8- §7Montre cette page d'aide";
	private static final String ADMINS_ONLY = "§cCe plugin est réservé aux admins du serveur !";

	/**
	 * Feeds typed to standard input and captures standard output as UTF-8; the finally block
	 * restores both streams even if main throws, so a failed run cannot leave later tests reading
	 * or printing into this buffer.
	 */
	private static String run(String typed) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			StandInServer.main(new String[] { "target/classes", "Alice" });
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * The limit of -1 keeps trailing empty pieces, so pieces minus one equals the occurrences:
	 * "aXbX" split on "X" gives three pieces, hence 2; quoting makes "[" match literally.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void enablesThenDisables() throws Exception {
		String printed = run("");
		// Empty input runs only enable then disable, so the output must open with the enable pair
		// and close with the disable pair, each matched exactly as printed.
		assertTrue(printed.startsWith("[Horsoria Annonceur] Plugin ON\n[Horsoria Annonceur] Plugin pour le serveur Horsoria\n"));
		assertTrue(printed.endsWith("[HorsoriaAnnonceur] Plugin OFF\n[HorsoriaAnnonceur] Plugin pour le serveur Horsoria\n"));
	}

	@Test
	public void helpPageForOperatorsAdminsOnlyPageForOthers() throws Exception {
		// Alice gets the help page both with no argument and with "help", while Bob's upper-case
		// HELP still gets the admins-only reply.
		String printed = run("Alice /annonce\nAlice /annonce help\nBob /annonce\nBob /annonce HELP\n");
		assertEquals(2, count(printed, "[Alice] " + HELP));
		assertEquals(2, count(printed, "[Bob] " + ADMINS_ONLY));
		assertFalse(printed.contains("[Alice] " + ADMINS_ONLY));
		assertFalse(printed.contains("[Bob] " + HELP));
	}

	@Test
	public void readyMadeBroadcastsForOperatorsOnly() throws Exception {
		String printed = run("Alice /annonce EVENT\nAlice /annonce promo\nAlice /annonce Stop\n"
				+ "Bob /annonce event\nBob /annonce promo\nBob /annonce stop\n");
		assertTrue(printed.contains("[broadcast] §7»  §5Alice §dvient d'annoncer qu'un\n"));
		assertTrue(printed.contains("[broadcast] §7»  §6Des promotions sont disponible pendant une\n"));
		assertTrue(printed.contains("[broadcast] §7»  §6Le serveur §eva etre stoppe dans quelques minutes\n"));
		// The three keywords are matched case-insensitively, and all 20 broadcast lines come from
		// Alice's commands, since nothing in the output names Bob.
		assertEquals(20, count(printed, "[broadcast] "));
		assertFalse(printed.contains("Bob"));
		assertFalse(printed.contains("Usage"));
	}

	@Test
	public void freeAnnouncementOfTwoWordsOrMore() throws Exception {
		String printed = run("Alice /annonce Bonne nuit\nAlice /annonce Salut a tous\nBob /annonce Bonne nuit\n");
		assertEquals(2, count(printed, "[broadcast] §7»  §6Alice §evient de faire une annonce:\n"));
		// Each free announcement ends with a space before the newline, which the exact match
		// requires.
		assertTrue(printed.contains("[broadcast] §7»  §6Bonne nuit \n"));
		assertTrue(printed.contains("[broadcast] §7»  §6Salut a tous \n"));
		assertFalse(printed.contains("Bob"));
		assertFalse(printed.contains("Usage"));
	}

	@Test
	public void reloadReply() throws Exception {
		// Bob is not an operator, yet reload still answers him.
		assertTrue(run("Bob /annonce reload\n").contains("[Bob] §6[Horsoria Annonceur] §eLe plugin a ete reload !\n"));
	}

	@Test
	public void consoleGetsUsageUnknownWordNothing() throws Exception {
		// Lines starting with "/" come from the console; its two commands each get only the usage
		// line, and Alice's single unknown word yields no reply at all.
		String printed = run("/annonce event\n/annonce Bonne nuit\nAlice /annonce bonjour\n");
		assertFalse(printed.contains("[broadcast]"));
		assertEquals(2, count(printed, "[console] "));
		assertEquals(2, count(printed, "[console] Usage: /annonce\n"));
		assertFalse(printed.contains("[Alice]"));
	}
}
