/*
 * Tests for the Condorcey voting program: most tests run Condorcey.main end to end by replacing
 * its static keyb Scanner with typed lines and capturing System.out, then look for French result
 * lines in what was printed. Votes come from typed entry, a pasted table after "p" or a CSV file
 * path given as argument, written into a per-test temporary folder. The last two tests check
 * CleSuSets subset stepping and Prop's tallies and median directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CondorceyTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Runs Condorcey.main as a user would, with the given typed lines, and returns what it printed. */
  private static String run(String typed, String... args) {
    // Kept so the finally block puts the console back even when main throws; otherwise later tests
    // would print into a dead buffer.
    PrintStream console = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // A fresh Scanner per run means no input left over from an earlier test can be read.
    Condorcey.keyb = new Scanner(typed);
    // Printing and decoding both use UTF-8, so accented text such as "n°" and "médiane" matches
    // the asserted strings.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      Condorcey.main(args);
    } finally {
      System.setOut(console);
    }
    return printed.toString(StandardCharsets.UTF_8);
  }

  private String csv(String table) throws Exception {
    File votes = tmp.newFile();
    Files.write(votes.toPath(), table.getBytes(StandardCharsets.UTF_8));
    return votes.getPath();
  }

  @Test
  public void manualEntryClampsRanksAndNamesTheCondorcetWinner() {
    // Voter 1 gives 100 and 150, a tie once 150 is clamped; voter 2 prefers Bob.
    String out = run("2\nAlice\nBob\n100\n150\n1\n2\n1\n0\n\n", "m");
    assertTrue(out, out.contains("Le candidat n°B (Bob) bat les n°: A (100 %)"));
    assertTrue(out, out.contains("Il y a un vainqueur de Condorcet"));
    assertTrue(out, out.contains("n° B : Bob"));
  }

  @Test
  public void pastedTableWithoutCondorcetWinnerIsDecidedByTheGroupsBestMedian() {
    // Ann, Bob and Cat beat each other in a cycle and all beat Dan; Cat has the best median (2).
    String out = run("p\nVotant;Dan;Ann;Bob;Cat\nv1;9;1;5;6\nv2;40;30;1;2\nv3;9;4;5;1\n\n\n\n");
    assertTrue(out, out.contains("Il n'y a pas de vainqueur de Condorcet..."));
    // Lower ranks are preferred: Ann beats Bob (v1, v3), Bob beats Cat (v1, v2), Cat beats Ann
    // (v2, v3). Ann's ranks 1, 30, 4 give median 4.0; Cat's 6, 2, 1 give 2.0, the lowest, so Cat
    // is starred.
    assertTrue(out, out.contains("Le candidat n° B (Ann) a une médiane à 4.0 ;"));
    assertTrue(out, out.contains("Le candidat n° C (Bob) a une médiane à 5.0 ;"));
    assertTrue(out, out.contains("Le candidat n° D (Cat) a une médiane à 2.0 ;"));
    assertFalse(out, out.contains("(Dan) a une médiane"));
    assertTrue(out, out.contains("n° D :  * * *   Cat   * * *"));
    assertFalse(out, out.contains("n° B :  * * *"));
  }

  @Test
  public void csvFileGivenAsArgumentIsTallied() throws Exception {
    String out = run("\n\n", csv("Votant,Alice,Bob\nv1,1,2\nv2,2,1\nv3,1,3\n"));
    // Alice wins in v1 and v3, 2 of 3, printed as 66 %, not 67.
    assertTrue(out, out.contains("Le candidat n°A (Alice) bat les n°: B (66 %)"));
    assertTrue(out, out.contains("n° A : Alice"));
    // A bad cell or a missing file is reported, with no result from the rows read before it.
    out = run("\n\n", csv("Votant,Alice,Bob\nv1,2,1\nv2,1,x\nv3,1,2\n"));
    assertTrue(out, out.contains("NumberFormatException") && !out.contains("vainqueur"));
    out = run("\n\n", new File(tmp.getRoot(), "missing.csv").getPath());
    assertTrue(out, out.contains("FileNotFoundException") && !out.contains("vainqueur"));
  }

  @Test
  public void outOfRangeRanksAreComparedOnceClamped() throws Exception {
    String fromFile = run("\n\n", csv("Votant,A,B\nv1,120,150\n"));
    // The same table is pasted after a "p" argument; both out-of-range pairs must end tied.
    String pasted = run("Votant;A;B\nv1;0;-3\n\n\n\n", "p");
    for (String out : new String[] {fromFile, pasted}) {
      assertTrue(out, out.contains("fait égalité avec les n°: B"));
      assertTrue(out, out.contains("Il n'y a pas de vainqueur de Condorcet..."));
    }
  }

  @Test
  public void incrementVisitsEverySubsetOnceInDecreasingOrder() {
    CleSuSets sets = new CleSuSets(3);
    Set<List<Integer>> seen = new HashSet<List<Integer>>();
    boolean more = true;
    while (more) {
      // Copied so the set keeps a snapshot of each step.
      List<Integer> subset = new ArrayList<Integer>(sets.getSS());
      for (int i = 1; i < subset.size(); i++) assertTrue(subset.toString(), subset.get(i - 1) > subset.get(i));
      assertTrue(subset.toString(), subset.get(0) <= 4 && subset.get(2) >= 0);
      assertTrue("twice: " + subset, seen.add(subset));
      // Returns false after the last subset; 3 of the values 0 to 4 give 10 subsets.
      more = sets.increment(0, 4);
    }
    assertEquals(10, seen.size());
  }

  @Test
  public void candidateRulesForScoresGroupsAndMedians() {
    // Candidate A beats B and D and ties with C.
    Prop a = new Prop(4, 0, "A");
    a.VoteW(1);
    a.VoteW(3);
    a.VoteW(2);
    // A win and a loss against candidate 2 make the tie.
    a.VoteL(2);
    a.makeScores();
    assertEquals(5, a.getVD());
    // A beats exactly two candidates, so 2 passes and 3 fails.
    assertTrue(a.cardAllB(2));
    assertFalse(a.cardAllB(3));
    assertTrue(a.allBeaten(new ArrayList<Integer>(Arrays.asList(1, 3))));
    // Fails because candidate 2 is tied with A, not beaten.
    assertFalse(a.allBeaten(new ArrayList<Integer>(Arrays.asList(1, 2, 3))));
    for (double note : new double[] {7, 1, 5, 3}) a.addNote(note);
    // The notes sort to 1, 3, 5, 7 and the median is 5.0, the upper middle value rather than the
    // mean 4.0.
    assertEquals(5.0, a.getMediane(), 0);
  }
}
