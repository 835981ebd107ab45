/*
 * Collects ranked ballots from the keyboard, from a pasted separated table or from a
 * comma-separated file, and records in each Prop how many ballots rank it above or below every
 * other candidate. After input, each Prop computes its pairwise wins and ties, and a candidate
 * that beats all the others is announced as the Condorcet winner. Otherwise the smallest group
 * whose every member beats every outsider is found by trying CleSuSets combinations of growing
 * size. The members of that group with the lowest median rank are then announced.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Scanner;

class Condorcey{

  static Scanner keyb = new Scanner(System.in);
  public static void main(String[]args){
    System.out.println("");
    System.out.println("");
    System.out.println("       * * *   CONDORCEY   * * *");
    System.out.println("");
    ArrayList<Prop> props = new ArrayList<Prop>();
    int nbprop = 0;
    String mode = "";
    if(args.length>0) mode = args[0];
    else {
      System.out.println("Quel mode ? (m : manuel   -   t : tabulation   -   p : point-virgule  -  v : virgule    -    nom du fichier csv(virgule) )");
      mode = keyb.nextLine();
    }

    if(!mode.equals("m")){
      System.out.println("");
      String MoCom = "";
      // A one-character mode picks a separator: tab, semicolon, comma, or that character itself,
      // which split treats as a regular expression; a longer mode is taken as a file name.
      if(mode.length()==1) {
        if(mode.equals("t")) MoCom="\\t";
        else if(mode.equals("p")) MoCom=";";
        else if(mode.equals("v")) MoCom=",";
        else MoCom=mode;
        System.out.println("Copiez-collez selon le modèle : ");
        // The first pasted row is a header: its first cell is skipped and each later cell names a
        // candidate, so a label followed by three names gives nbprop 3 with ids 0 to 2.
        String[] in = keyb.nextLine().split(MoCom);
        nbprop = in.length-1;
        for(int i=1;i<in.length;i++) props.add(new Prop(nbprop,i-1,in[i]));
        ArrayList<Double> votant = new ArrayList<Double>();
        int voted = 1;
        // Each following row is one ballot: its first cell is skipped, then one rank per candidate
        // is expected; a row with no ranks after its first cell ends input.
        while(voted !=0){
          in = keyb.nextLine().split(MoCom);
          for(int i=1;i<in.length && i<nbprop+1;i++)
            votant.add(Double.parseDouble(in[i]));
          if(votant.size()>0){
            for(int i=0;i<nbprop;i++){
              // Ranks are clamped to 1..100, lower is better, and stored back so that the pairwise
              // comparison below uses clamped ranks.
              double note = votant.get(i);
              if(note<1) note = 1;
              if(note>100) note = 100;
              votant.set(i,note);
              // Only earlier candidates are compared, so each pair counts once per ballot; with
              // ranks A=1 and B=3, A gets a win over B and B a loss against A, while equal ranks
              // add nothing.
              for(int k = 0;k<i;k++){
                if(votant.get(k)<note) {
                  props.get(k).VoteW(i);
                  props.get(i).VoteL(k);
                }
                if(votant.get(k)>note) {
                  props.get(k).VoteL(i);
                  props.get(i).VoteW(k);
                }
              }
              props.get(i).addNote(note);
            }
          }
          else
            voted=0;
          votant = new ArrayList<Double>();
        }
      }
      else {
        try(FileInputStream in = new FileInputStream(mode)){
          InputStreamReader IsR = new InputStreamReader(in);
          BufferedReader file = new BufferedReader(IsR);
          // File mode always splits on commas, whatever the argument; any read or parse error is
          // printed and ends the program, with no result.
          String[] Ln = file.readLine().split(",");
          nbprop = Ln.length-1;
          for(int i=1;i<Ln.length;i++) props.add(new Prop(nbprop,i-1,Ln[i]));
          ArrayList<Double> votant = new ArrayList<Double>();
          int voted = 1;
          String Ligne = "";
          // Reading stops at the first row without ranks or at end of file.
          while(voted !=0 && (Ligne=file.readLine())!=null){
            Ln = Ligne.split(",");
            for(int i=1;i<Ln.length && i<nbprop+1;i++)
              votant.add(Double.parseDouble(Ln[i]));
            if(votant.size()>0){
              for(int i=0;i<nbprop;i++){
                double note = votant.get(i);
                if(note<1) note = 1;
                if(note>100) note = 100;
                votant.set(i,note);
                for(int k = 0;k<i;k++){
                  if(votant.get(k)<note) {
                    props.get(k).VoteW(i);
                    props.get(i).VoteL(k);
                  }
                  if(votant.get(k)>note) {
                    props.get(k).VoteL(i);
                    props.get(i).VoteW(k);
                  }
                }
                props.get(i).addNote(note);
              }
            }
            else
              voted=0;
            votant = new ArrayList<Double>();
          }
          file.close();
        }
        catch(Exception e){
          System.out.println(e.toString());
          return;
        }
      }
    }
    else{
      int nbvot = 0;
      int voted = 1;
      System.out.println("");
      System.out.println("Nombre de candidats / propositions ?");
      nbprop = keyb.nextInt();
      // Consumes the rest of the line left by nextInt, so the next nextLine reads the first name.
      keyb.nextLine();
      for(int i=0;i<nbprop;i++){
        System.out.println("");
        System.out.println("Nom du candidat n°"+(char)('A'+i)+" ?   ("+(i+1)+" / "+nbprop+" )");
        props.add(new Prop(nbprop,i,keyb.nextLine()));
      }
      while(voted !=0){
        nbvot++;
        ArrayList<Double> votant = new ArrayList<Double>();
        System.out.println("");
        System.out.println("");
        System.out.println("       Votons !");
        System.out.println("");
        for(int i=0;i<nbprop;i++){
          System.out.println("");
          System.out.println("Votant n° "+nbvot+" ;");
          System.out.println("Quel rang (1=Best, 100=Beurk) attribuez-vous au candidat *** "+(char)('A'+i)+" : " +props.get(i).getName()+ " *** ?");
          double note = keyb.nextDouble();
          if(note<1) note = 1;
          if(note>100) note = 100;
          // The clamped rank is appended only after the comparisons, so votant holds exactly the
          // earlier candidates of this ballot.
          for(int k = 0;k<votant.size();k++){
            if(votant.get(k)<note) {
              props.get(k).VoteW(i);
              props.get(i).VoteL(k);
            }
            if(votant.get(k)>note) {
              props.get(k).VoteL(i);
              props.get(i).VoteW(k);
            }
          }
          props.get(i).addNote(note);
          votant.add(note);
        }
        System.out.println("");
        System.out.println("Merci votant n°"+nbvot+" !");
        System.out.println("");
        System.out.println("");
        System.out.println("Tout le monde a voté ? (0 si oui, 1 pour continuer à voter)");
        if(keyb.nextInt()==0) voted = 0;
      }
    }
    ArrayList<Prop> vainqueurs = new ArrayList<Prop>();
    // makeScores fills each candidate's win and tie counts and its ascending list of beaten ids,
    // so it must run on every candidate before any group test; vainqueurs keeps every candidate
    // sharing the top score of two per win plus one per tie.
    props.get(0).makeScores();
    vainqueurs.add(props.get(0));
    for(int i=1;i<nbprop;i++){
      Prop lui = props.get(i);
      lui.makeScores();
      if(lui.getVD()==vainqueurs.get(0).getVD()) vainqueurs.add(lui);
      if(lui.getVD()>vainqueurs.get(0).getVD()) {
        vainqueurs = new ArrayList<Prop>();
        vainqueurs.add(lui);
      }
    }
    // Only a candidate that beats all nbprop-1 others can reach 2*(nbprop-1), and then no other
    // candidate can share that score, so checking the first leader is enough; with 4 candidates
    // that means 3 wins and a score of 6.
    if(vainqueurs.get(0).getV() == nbprop-1){
      Prop winn = vainqueurs.get(0);
      System.out.println("");
      System.out.println("");
      System.out.println("       Il y a un vainqueur de Condorcet ! ");
      System.out.println("");
      System.out.println("       * * *   n° "+(char)('A'+winn.getId())+" : " +winn.getName()+ "   * * *");
      System.out.println("");
    } else {
      System.out.println("");
      System.out.println("");
      System.out.println("Il n'y a pas de vainqueur de Condorcet...");
      // Group sizes are tried from 2 upward; at size nbprop the outside group is empty and the
      // test passes, so the search ends there at the latest.
      int size = 2;
      CleSuSets TEST = new CleSuSets(size);
      boolean t = true;
      while(t){
        TEST = new CleSuSets(size);
        boolean next = true;
        while(next){
          ArrayList<Integer> Battuz = TEST.getSS();
          ArrayList<Integer> Rezte = TEST.getCS(nbprop);
          int sizr = Rezte.size();
          boolean win=true;
          // A member must first have beaten at least as many candidates as there are outsiders,
          // which is a quick size check, and then have beaten each outsider; allBeaten relies on
          // both id lists being ascending.
          for(int i=0;win&&i<size;i++){
            win = props.get(Battuz.get(i)).cardAllB(sizr);
          }
          for(int i=0;win&&i<size;i++){
            win = props.get(Battuz.get(i)).allBeaten(Rezte);
          }
          if(win){
            t = false;
            next=false;
          } else {
            // When every combination of this size fails, increment returns false and the next size
            // is tried.
            next=TEST.increment(0,nbprop-1);
          }
        }
        if(t){
          size++;
        }
      }
      ArrayList<Integer> win = TEST.getSS();
      ArrayList<Prop> out = new ArrayList<Prop>();
      for(int i=0;i<win.size();i++){
        out.add(props.get(win.get(i)));
      }
      // Within the group the lowest median rank is best, since rank 1 is the top choice; every
      // member sharing that median is printed.
      double best = out.get(0).getMediane();
      System.out.println("");
      System.out.println("Le candidat n° "+(char)('A'+out.get(0).getId())+" ("+out.get(0).getName()+") a une médiane à "+best+" ;");
      for(int i=1;i<out.size();i++){
        double it = out.get(i).getMediane();
        System.out.println("Le candidat n° "+(char)('A'+out.get(i).getId())+" ("+out.get(i).getName()+") a une médiane à "+it+" ;");
        if(it<best) best = it;
      }
      System.out.println("");
      System.out.println("       C'est donc le candidat :");
      System.out.println("");
      for(int i=0;i<out.size();i++){
        if(out.get(i).getMediane()==best) System.out.println("       n° "+(char)('A'+out.get(i).getId())+" :  * * *   "+out.get(i).getName() +"   * * *");
      }
      System.out.println("");
      System.out.println("       qui a la meilleure médiane du groupe de tête.");
      System.out.println("");
    }
    // Waits for input before the program ends and echoes what was typed.
    keyb.nextLine();
    String wai = keyb.nextLine();
    System.out.println(wai);
  }
}
