/*
 * Turns a webcam feed into a full-screen projection that reacts to faces. After setup has loaded
 * the face cascade, images and sounds, each draw call clears the screen and runs OpenCV face
 * detection on a mirrored 160x120 frame. Then, inside a matrix scaled up to screen size, it
 * decorates up to four faces with spinning coin images, jittered coordinate labels, a particle
 * swarm and a word that steps through that face's own word list. Faces that are close horizontally
 * are joined by a labelled line, and a headline at the top joins the current words of as many
 * lists as there are faces. Frame-counted fields (timer, ftime, tx..tx4, rot) carry the animation
 * state between frames, and the inner Particle class reads the shared particleForce and the sketch
 * size.
 */
import ddf.minim.AudioPlayer;
import ddf.minim.Minim;

import gab.opencv.OpenCV;

import java.awt.Rectangle;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;
import processing.video.Capture;

/**
 * Processing sketch class. Its fields are the state that persists between draw calls, and the
 * inner Particle class reads particleForce, width and height from it directly.
 */
public class GesturesOfChange15_PHDfinal2_1 extends PApplet{

       /**
        * Receives camera frames at 160x120. captureEvent below reads each new frame into this
        * object, so draw always sees the latest one.
        */
       Capture video; 
       /**
        * Works on a buffer of the same 160x120 size, so every rectangle from detect() is in
        * capture pixels, and draw scales those coordinates up by 7.3.
        */
       OpenCV opencv; 
        
        //Words
           String verses1[] = {    "Egyptian", "people", "regret", "the", "loss", "of", "the", "revolution", "and", "legitimacy.", 
            "The", "state", "will", "not", "ignore", "the", "capabilities", "of", "the", "people", "or", "seek", "to", "restrict", 
            "The", "state", "will", "not", "be", "an", "obstacle", "to", "the", "adoption", "of", "any", "hand", "or", 
            "contribute", "to", "the", "development", "of", "#Egypt", "beloved.", 
             
            "We","start", "a", "new", "era", "of", "partnership", "between", "the", "state", "and", "society", "based", "on", 
            "integration", "and", "not", "control", "or", "dominance", "by", "the", "state", "towards", "civil", "society.", 
            "The", "priority", "of", "the", "Presidency", "is", "to", "support", "civil", "society", "organizations", "and", 
            "to", "lift", "administrative", "restrictions", "that", "impede", "their", "work", "in", "the", "belief", 
            "that", "the", "development", "and", "success", "of", "civil", "action", "is", "one", "of", "the", "most", "important", 
            "means", "of", "developing", "the", "country.", "Egypt's", "hope", "is", "still", "in", "the", "enthusiasm", "of",  
            "its", "young", "people", "and", "their", "creative", "ideas", "and", "creative", "energies.", 
            
            "#Integration", "#President", "We", "adhere", "to", "the", "principle", "of", "'African", "solutions", "to", "African", "problems',", "with", 
            "the", "activation", "of", "the", "structure", "of", "African", "peace", "and", "security", "#President", "#summit", "of", 
            "African.", "Promotion", "of", "democracy,", "good", "governance", "and", "respect", "for", "human", "rights", 
            "and", "the", "fight", "against", "poverty", "are", "all", "factors", "that", "contribute", "to", "the", 
            "reduction", "of", "armed", "conflict.", "#President", "#Aalghemh_alofriqih", 
            
            "Egypt", "is", "proud", "to", "belong", "to", "the", "African", "continent", "and", "in", "turn,", "the", "founder", "of", 
            "the", "Organization", "of", "ancient", "and", "emphasizes", "the", "permanent", "priority", "of", "African", "issues.", 
            "The", "States", "is", "linked", "to", "sustainable", "development", "by", "the", "size,", "and", "activating", 
            "the", "role", "of", "civil", "society.", "#Integration", "#President", 
            
            "Our", "ambition", "is", "not", "to", "stop", "Africa", "from", "taking", "control", "of", "its", "affairs", "and", 
            "to", "prevent", "foreign", "intervention", "in", "its", "affairs,", "but", "to", "extend", "our", "continent", 
            "to", "an", "active", "international", "role.", "The", "settlement", "of", "the", "conflict", "in", "#Mali", "calls", 
            "for", "a", "comprehensive", "approach", "to", "development", "is", "one", "of", "the", "main", "pillars.", 
           
            "Low", "level", "of", "development", "and", "the", "suffering", "of", "the", "African", "citizen", 
            "from", "a", "lack", "of", "basic", "needs", "of", "the", "causes", "of", "conflict", "afflicting", 
            "the", "continent", "and", "the", "most", "recent", "conflict", "in", "Mali.", 
            
            "Achieving", "comprehensive", "development", "throughout", "the", "African", "continent", "and", "provide", "a", 
            "decent", "life", "for", "their", "children", "is", "our", "first", "goal.", "Remember", "with", "appreciation", 
            "the", "successful", "generations", "of", "the", "people", "of", "the", "continent", "to", "accomplish,", 
            "and", "inspired", "by", "the", "lessons", "of", "their", "experience,", "and", "explore", "the", "road", 
            "going", "by", "the", "African", "renaissance."};
            
            
            
               /**
                * Words for the second detected face, read at index ty2 both beside that face and
                * in the headline. The bound on tx2 in draw (335) decides how far into this list
                * the reading goes before it wraps.
                */
               String verses2[] = {
               "STAY", "d", "course", "keep", "fighting", "for", "democracy", "US", "wont", "stop", "meddling", 
                "Egypt", "affairs", "-PEOPLE", "wont", "wake", "up", "Till", "some1", "SAY", "ENOUGH", "Morsi#", 
                "Insulated#", "The", "Guide", "sold", "me", "sold", "me", "sold", "me", "God", "Maak", "Yaris#", 
                "I", "hit", "with", "an", "iron", "hand,", "all", "of", "us", "with", "you.", "In", "support", "of", 
                "@MuhammadMorrsi", "in", "support", "of", "#legitimacy", "The", "sissy", "surrounded", "me", "in", "a", 
                "round", "oval", "and", "every", "little", "one", "wore", "a", "Mickey", "Mouse", "dress", "and", "Liggy", 
                "teased", "me", "Professor", "Taher", "al-Nunu", "(Hamas spokesman):", "The", "clothes", "of", "the", 
                "army", "and", "the", "police", "that", "were", "seized", "were", "returned", "to", "make", "clothes", 
                "for", "children", "in", "Eid", "I", "have", "breakfast", "now", "at", "one", "of", "the", "best", 
                "restaurants", "of", "Khairat", "Al Shater", "Egypt#", "Morsi#", "President#", "Claimed", "all", "national", 
                "forces", "to", "take", "the", "consent", "of", "the", "guide", "before", "anything", "Egypt#", "Mercy#", 
                "President#", "thrown", "Bojan", "ASAP.", "#Bar\u00e7aMilan", "#FORZAMILAN", "I", "am", "the", "president", 
                "of", "all", "Egyptians!", "All", "&", "Not", "All", "#Egypt", "#President", "I", "want", "to", 
                "put", "a", "picture", "of", "Morsi", "on", "the", "pound.", "Let", "us", "get", "rid", "of", 
                "pure", "metals", "O", "people", "of", "Egypt", "not", "thought", "we", "were", "Bnzbt", "in", 
                "a", "montage!", "Abslutla", "Nou", "but", "we", "are", "following", "#Drba_algill", "we'll", 
                "dialogue", "shortly", "after", "Egypt", "#Hawwar_alrias", "God", "is", "the", "one", "who", "gives", 
                "safety", "and", "tranquility", "without", "restrictions", "and", "no", "limits.", "-Praise", "be", 
                "to", "Allah.", "Irony", "is", "the", "natural", "defense", "force", "of", "the", "body", "against", 
                "stupidity", "It", "was", "narrated", "that", "Ibn", "Mas'ood", "(may", "Allaah", "be", "pleased", 
                "with", "him)", "said", "that", "the", "Prophet", "(peace", "and", "blessings", "of", "Allaah", "be", 
                "upon", "him)", "said:", "Hardliners", "are", "not", "stressed", "I", "now", "dance", "Harlem", 
                "Chic", "with", "Hisham", "Qandil,", "Khair", "El", "Shater", "Mohamed", "El", "Katatny,", "Essam", 
                "El", "Erian", "and", "Mohamed", "Badia", "in", "my", "office", "If", "religion", "is", "the", 
                "basis", "of", "the", "development", "and", "civilization", "of", "peoples,", "I", "will", "teach", 
                "Japanese", "religion", "in", "the", "American", "curriculum", "God", "destroy", "you,", "Hamada!", 
                "Da", "Khairat", "Shater", "Hinfak", "#President", "#Morsi", "What", "is", "the", "fault", "of", "the", 
                "palace", "wall?", "#Federal_alan", "The", "Zionists", "behind", "the", "train", "accident", "Badrashen", 
                "#Badrshin", "#Marsa", "Zionists", "are", "the", "reason", "behind", "the", "pound", "crisis", "Eat", 
                "bean", "chili", "oil", "now", "with", "the", "guide", "#Alribs"
                };
            

             /**
              * Words for the third detected face. The tx3 bound of 19 keeps the index between 0
              * and 19, so the stepping uses only the first twenty entries.
              */
             String verses3[] = {
                      "Architects", "unite", "to", "reinvent", "Egypt", "as", "a", "model", "for", "progressive", 
                     "thinking", "and", "a", "center", "for", "healthy", "creative", "growth", "and", "opportunity", 
                     "Sisi:", "Egypt", "needs", "US", "support", "to", "fight", "terrorism",  "Middle", "East", 
                    "News", "Reuters", "Is", "it", "not", "the", "poet", "who", "says:", "We", "are", "not", "on", 
                    "the", "end", "of", "our", "Kalmna/", "but", "on", "our", "feet", "dripping", "blood", "after", 
                    "seeing", "this", "picture", "from", "Gaza", "Media", "to", "the", "ironmonger", "denounces", "and", "condemns", 
                    "the", "occurrence", "of", "this", "Wawa", "for", "the", "sisterly", "State", "of", "Israel", "and", 
                    "demands", "the", "elimination", "of", "Hamas", "terrorist", "#Gaza_English_Xinhua", "O", "people", 
                    "of", "Gaza:", "You", "are", "from", "us", "and", "we", "are", "from", "you", "and", "will", "not", "give", 
                    "up", "on", "you", "#President", "To", "the", "youth", "of", "Egypt,", "I", "admit", "that", "you", "did", 
                    "not", "take", "you", "at", "a", "stage", "after", "the", "revolutionI", "appreciate", "your", "dreams", 
                    "and", "feel", "your", "pain", "will", "not", "let", "you", "down"};
            
             
            /**
             * Words for the fourth detected face. The tx4 bound of 285 keeps the index between 0
             * and 285.
             */
            String verses4[] = {
                    "Political", "freedom", "is", "non-existent.", "We", "work", "to", "serve", "Egypt", 
                    "and", "still", "are", "prevented", "our", 
                    "rights", "to", "excercise", "our", "personal", "beliefs", "God", "testifies", "that", 
                    
                    "I", "have", "not", "spared", "any", "effort", "or", "spare", "any", "effort", "to", "resist", 
                    "corruption", "and", "criminality", "by", "law", "once", "and", "with", "revolutionary", "measures", 
                      "once", "and", "then", "I", "sinned", "but", "I", "did", "not", "betray", "you", "in", 
                      "my", "safety", "What", "is", "going", "on", "in", ",#Palestine", "and", "#Syria", "and", "#Iraq", "and", 
                      "#Yemen", "and", "other", "Arab", "countries,", "the", "sister", "is", "inseparable",  "from", 
                      "#Egypt", "and", "one", "people.", "To", "the", "youth", "of", "Egypt,", "I", "admit", 
                      "that", "you", "did", "not", "take", "you", "at", "a", "stage", "after", "the", "revolutionI", 
                      "appreciate", "your", "dreams", "and", "feel", "your", "pain", "will", "not", "let", "you", "down", 
                       
                          "#President", "The", "coup", "d'\u00e9tat", "of", "the", "coup", "d'\u00e9tat", "wanted", 
                          "a", "people", "who", "were", "absent,", "slapping", "their", "heads", "and", "humiliating", "their", 
                          "subjects.", "Vtjmawa", "not", "divided", "among", "yourselves", "and", "fought", "and", "go",
                          "Vtvchloa..", "power", "depart", "#President", 
                          
                          "Conclusion", "Before", "the", "dream", "of", "withering", "and", "the", "remembrance", "of", "sleep", 
                          "God", "Athabkm", "They", "fought",  "moderate", "political", "Islam", "and", 
                          "showed", "jihadist", "Islam", "to", "them.", "The", "US", "media", "recognizes", "the", "progress", 
                          "of", "the", "jihad", "and", "the", "political", "decline", 
                          
                          "Abbas", "urged", "Netanyahu", "to", "condemn", "the", "killing", "of", "Palestinians", "in", "the", "West", "Bank", 
                          "last", "night,", "Netanyahu", "said:", "We", "killed", 
                          "them", "in", "the", "context", "of", "self-defense", "Abbas", "complains", "about", "Israel's", 
                          "crimes", "against", "the", "Palestinians", "for", "the", "United", "Nations", "Do", "not", 
                          "you", "want", "to", "stop", "your", "security", "cooperation", "with", "the", "perpetrators", "of", "these", "crimes", 
               
                          "In", "#Jerusalem", 
                          "prayed", "on", "asphalt..!", "A", "picture", "tells", "you", "the", "meaning", "of", "being", "a", 
                          "hero..", "Tell", "you", "the", "meaning", "of", "the", "earth", "to", "us", "They", "fought", 
                          "moderate", 
                          "political", "Islam", "and", "showed", "jihadist", "Islam", "to", "them.", "The", "US", "media", 
               
                          "recognizes", "the", "progress", "of", "the", "jihad", "and", "the", "political", "decline."};
            


 		/**
 		 * Fractional read position into verses1, raised by 0.15 per frame only while face 0 is
 		 * drawn. At 15 frames per second each word stays for about 6 to 7 frames, and a full pass
 		 * up to 362 takes about 2414 frames, roughly 161 seconds.
 		 */
 		float tx = 0;  //coordinates for movement text method   
 		/**
 		 * Rounded index into verses1, shared by the word beside face 0 and the headline. On the
 		 * frame where tx wraps to 0 this keeps its previous value, and it returns to 0 on the next
 		 * frame.
 		 */
 		int ty;
    
 		/**
 		 * Read position and index for verses2, stepped the same way but only while a second face
 		 * is present. Otherwise the second word stays frozen.
 		 */
 		float tx2 = 0;  //coordinates for movement text method   
 		int ty2;
 		
 		/**
 		 * Read position and index for verses3. It wraps at 19, so one pass takes about 127 frames,
 		 * roughly 8.5 seconds.
 		 */
 		float tx3 = 0;  //coordinates for movement text method   
 		int ty3;
 		
 		/**
 		 * Read position and index for verses4. It wraps at 285, so one pass takes about 1900
 		 * frames, roughly 127 seconds.
 		 */
 		float tx4 = 0;  //coordinates for movement text method   
 		int ty4;
 		
		float tx5 = 0;  //coordinates for movement text method   
		int ty5;

		float tx6 = 0;  //coordinates for movement text method   
		int ty6;
		
		int ts = 7;
		
		/**
		 * Set inside the face loop to the index of the last face handled, capped at 3. The
		 * headline therefore shows sentence + 1 words. When no face is detected it keeps the value
		 * from the last frame that had faces.
		 */
		int sentence; //selects how many verses the headline shows
  	//Particles		
  	    String quotes = "\"";
            /**
             * With four faces each particle is run four times per frame, so this count gives up to
             * 8000 run calls per frame.
             */
            int num = 2000;   //particle amount  
            /**
             * Filled in setup. Each element is a Particle whose run method needs a target point,
             * and draw supplies the face centre as that point.
             */
            Particle [] particle = new Particle[num]; //declarations
            /**
             * Frame counter for the pull-and-explode cycle. It counts 0 to 210 and wraps, giving a
             * cycle of 211 frames (about 14 seconds at 15 fps), and it advances only in the face 0
             * branch.
             */
            int ftime   = 0;                //explosion ellipse timer
            /**
             * Multiplies the unit vector that points from the target to the particle. Negative
             * values pull particles in and positive values push them out. Draw switches it between
             * -1.5 and 20 according to ftime.
             */
            float particleForce = -1.5f; //particle pull force
   

//Minims
    //music
    Minim minim;
    /**
     * Background track. Draw calls play on it every frame and restarts it with loop once every 401
     * frames.
     */
    AudioPlayer snip; // variable for type of library or instance 1
    /**
     * Explosion sound. Draw closes this player and loads a new one at each explosion, so the sound
     * always starts from the beginning.
     */
    AudioPlayer snip2; // variable for type of library or instance 2 note: bomb.mp3
    AudioPlayer snip3;
    AudioPlayer snip4;
    AudioPlayer snip5;
    AudioPlayer snip6;
    AudioPlayer snip7;
    AudioPlayer snip8;
    AudioPlayer snip9;
    AudioPlayer birds;

//images & graphics	
	
    PImage mad;
    PImage happy1;
    PImage happy2;
    
    /**
     * Shared rotation angle in radians, raised by 0.1 per frame. At 15 fps one full turn takes
     * about 63 frames, about 4.2 seconds.
     */
    float rot       = 0;   //rotation second hand graphic variables   
    

    /**
     * Base text size in capture units. Under the 7.3 scale, dtext gives about 44 screen pixels,
     * dtext-2 about 29 and dtext-3 about 22.
     */
    int dtext   = 6;    //Default text display
    int txtany  = 800;

		//animation frame holders		

        PFont f; //Text font
       
        /**
         * Each numFramesN sets the length of the matching image array further down and is the
         * modulus that draw uses to wrap the frameN counter.
         */
        int numFrames0 = 5; // Tom animation comp #1
        int frame0 = 0;

        int numFrames1 = 3; // Angelina animation comp #1
        int frame1 = 0;

        int numFrames2 = 5; // Ryan animation comp #1
        int frame2 = 0;

        int numFrames3 = 4; // Kim animation comp #1
        int frame3 = 0;

        int numFrames4 = 4; // Kanye_west_flip animation comp #1
        int frame4 = 0;

        int numFrames5 = 5; // birds animation comp #1
        int frame5 = 0;

        int numFrames6 = 5; // birds animation comp #2
        int frame6 = 0;

        int numFrames7 = 6; // Gwyneth animation comp #1
        int frame7 = 0;

        int numFrames8 = 6; // Lindsay animation comp #1
        int frame8 = 0;

        int numFrames9 = 3; // voicebox animation comp #1
        int frame9 = 0;
        
        int track1time = 0;
      
      
	//timers
        
        int timer       = 0;  int timer0        = 0;
        int timer1      = 0;  int timer2        = 0;
        int timer3      = 0;  int timer4        = 0;
        int timer5      = 0;  int timer6        = 0;
        int timer7      = 0;  int timer8        = 0;



//text display modifiers
    	int toggle 	=   -1;
    	/**
    	 * Text sizes in capture units, set while the scaled matrix is active. fonta of 9 comes out
    	 * at about 66 screen pixels and fontb of 3 at about 22.
    	 */
    	int fonta 	=    9;
    	int fontb 	=    3; 




	int tomT 		= 	0;
	int angelT      = 	0;
	int ryanT 		= 	0;
	int kimT 		=  	0;
	int kanyeT 		=   0;
        int gwynethT 	= 	0;
        int lindsayT 	= 	0;
        int birdT 	        = 	0;
        int birdT2 	= 	0;
        int birdT3 	= 	0;
        int birdT4 	= 	0;
        int birdT5 	= 	0;
        int birdT6 	= 	0;
        int birdT7 	= 	0;
        int birdT8 	= 	0;
   
  
        int gTime;

        int gy = 0;
        int gy2= 0;
	int vib = 0;
	
//Preset tracking configuration
        
       int comfort = 65; 
    		
       /**
        * These sizes come from the numFrames fields. Java runs field initialisers in textual
        * order, so those counts must stay declared above these arrays.
        */
       PImage[]	tom 	  = new PImage[numFrames0];
       PImage[] angelina = new PImage[numFrames1];
       PImage[] ryan 	  = new PImage[numFrames2];
       PImage[] kim 	  = new PImage[numFrames3];
       PImage[] kanye 	  = new PImage[numFrames4];
       PImage[] birds0   = new PImage[numFrames5];
       PImage[] birds1   = new PImage[numFrames6];
       PImage[] gwyneth  = new PImage[numFrames7];
       PImage[] lindsay  = new PImage[numFrames8];
       PImage[] voiceBox = new PImage[numFrames9];

       /**
        * Face-sized disc image, drawn centred on each face and spun by rot.
        */
       PImage coin;
       /**
        * Second coin image, drawn 10 capture units larger than the face (5 on each side) and spun
        * at a different rate or direction from the first.
        */
       PImage coinus;           // for spinning coins
    
  //ARRAY LIST DECLARATIONS

        ArrayList<String> words0 = new ArrayList<String>();
        ArrayList<String> words1 = new ArrayList<String>();
        ArrayList<String> words2 = new ArrayList<String>(); 
        ArrayList<String> words3 = new ArrayList<String>(); 
        ArrayList<String> words4 = new ArrayList<String>();    
        ArrayList<String> words5 = new ArrayList<String>(); 
        ArrayList<String> words6 = new ArrayList<String>();
        ArrayList<String> words7 = new ArrayList<String>();  


  /**
   * Runs once before draw. It fixes the frame rate that all the frame-counted timers depend on,
   * starts the capture, loads the face cascade, creates the particles and loads every image and
   * sound that draw uses.
   */
  public void setup() { 
    
      
    // Every counter in draw counts frames, so this rate turns them into seconds. For example, the
    // 211-frame explosion cycle lasts about 14 seconds.
    frameRate(15f); 
    noStroke();  //remove stroke for rect
    // This white fill is covered at once by the black rectangle that draw paints at the start of
    // every frame.
    background(255); //reset background color form white for visual effects
  
     // load capture object
     
         
         video = new Capture(this, 160, 120); //video capture window dimensions
         // Being the same size as the capture lets loadImage copy frames without resizing, and
         // keeps the detection coordinates in the 160x120 space.
         opencv = new OpenCV(this, 160, 120); //opencv hidden window for face detection (works parallel with video window) so you can't see what's actually captured.
         // Detection needs this cascade. Without a loaded cascade, detect() in draw has nothing to
         // match against.
         opencv.loadCascade("haarcascade_frontalface_alt.xml");
         // start capturing
         video.start();          
        // settings has already called size, so width and height hold the display size when these
        // start positions are chosen.
        for(int i = 0; i < particle.length; i++){
            // This fill is overwritten by display, which picks a fresh random colour each time a
            // particle is drawn.
            fill(random(70, 180));
            // Arguments are a copied start point, a diameter of 1, a gravity value of 20 and a
            // mass of 3. Mass 3 turns a force of -1.5 into an acceleration of -0.5 per run, and a
            // force of 20 into about 6.67.
            particle[i] = new Particle(new PVector(random(0, width), random(0, height)), 1, 20, 3);
            } //initiate col array for particles: these are defined on the id level of array
         // The true flag asks for a smoothed font. The other textFont calls reuse this font at
         // other sizes instead of creating new ones.
         f = createFont("Arial",16,true);  // Create font
                
        //initialize file loader:

        minim = new Minim(this);
        
        //I/O RESOURCES (declarations)
        
             // Arab Spring
              
        coin            = loadImage("coin.png" );
        // Like the images below, this is loaded by file name from the sketch's data, so the file
        // names must match the files in place.
        coinus          = loadImage("coinus.png" );

        
        happy1          = loadImage("happyimage1.png");
        happy2          = loadImage("happyimage2.png");
        mad             = loadImage("madimage.png");
        
        // Five frames in a, b, c, b, a order. As frame0 cycles 0 to 4 the animation runs forward
        // and then back to its first image.
        tom[0]  =  loadImage("toma.png");
        tom[1]  =  loadImage("tomb.png");
        tom[2]  =  loadImage("tomc.png");
        tom[3]  =  loadImage("tomb.png");
        tom[4]  =  loadImage("toma.png");

        // Three frames in a, b, a order, matching numFrames1 of 3.
        angelina[0]  =  loadImage("angelinaa.png");
        angelina[1]  =  loadImage("angelinab.png");
        angelina[2]  =  loadImage("angelinaa.png");
        
        // Same five-step forward-and-back order as the first sequence, matching numFrames2 of 5.
        ryan[0]  =  loadImage("ryana.png");
        ryan[1]  =  loadImage("ryanb.png");
        ryan[2]  =  loadImage("ryanc.png");
        ryan[3]  =  loadImage("ryanb.png");
        ryan[4]  =  loadImage("ryana.png");

        // Four frames a, b, c, b. The cycle wraps from the second b back to a, so the motion
        // swings without repeating the end frame.
        kim[0]  =  loadImage("kima.png");
        kim[1]  =  loadImage("kimb.png");
        kim[2]  =  loadImage("kimc.png");
        kim[3]  =  loadImage("kimb.png");

        // Same a, b, c, b swing as the previous sequence, sized by numFrames4 of 4.
        kanye[0]  =  loadImage("kanyea.png");
        kanye[1]  =  loadImage("kanyeb.png");
        kanye[2]  =  loadImage("kanyec.png");
        kanye[3]  =  loadImage("kanyeb.png");

        // Five distinct frames played straight through, with no return path.
        birds0[0]  =  loadImage("birdsa.png");
        birds0[1]  =  loadImage("birdsb.png");
        birds0[2]  =  loadImage("birdsc.png");
        birds0[3]  =  loadImage("birdsd.png");
        birds0[4]  =  loadImage("birdse.png");        

        // Second set of five distinct frames, sized by numFrames6 of 5.
        birds1[0]  =  loadImage("birdsa1.png");
        birds1[1]  =  loadImage("birdsb1.png");
        birds1[2]  =  loadImage("birdsc1.png");
        birds1[3]  =  loadImage("birdsd1.png");
        birds1[4]  =  loadImage("birdse1.png");

        // Six frames a, b, c, d, c, b, so the cycle swings out to d and comes back without
        // doubling the end frames.
        gwyneth[0]  =  loadImage("gwynetha.png");
        gwyneth[1]  =  loadImage("gwynethb.png");
        gwyneth[2]  =  loadImage("gwynethc.png");
        gwyneth[3]  =  loadImage("gwynethd.png");
        gwyneth[4]  =  loadImage("gwynethc.png");
        gwyneth[5]  =  loadImage("gwynethb.png");
        

        // Same six-step a, b, c, d, c, b swing, sized by numFrames8 of 6.
        lindsay[0]  =  loadImage("lindsaya.png");
        lindsay[1]  =  loadImage("lindsayb.png");
        lindsay[2]  =  loadImage("lindsayc.png");
        lindsay[3]  =  loadImage("lindsayd.png");
        lindsay[4]  =  loadImage("lindsayc.png");
        lindsay[5]  =  loadImage("lindsayb.png");
        

        // Three frames played in order, matching numFrames9 of 3.
        voiceBox[0]  =  loadImage("soundBox1.png");
        voiceBox[1]  =  loadImage("soundBox2.png");
        voiceBox[2]  =  loadImage("soundBox3.png");


        // Loaded once here. Draw starts it on the first frame and keeps calling play on it
        // afterwards.
        snip    = minim.loadFile("cairo.mp3");

        // Loaded here so that the first explosion in draw has a player to close before it loads a
        // new one.
        snip2   = minim.loadFile("bomb.mp3");

        snip3   = minim.loadFile("mysongGirl.mp3");
        
        snip4   = minim.loadFile("mysongBoy2.mp3");
        
        snip5   = minim.loadFile("kimvoice.mp3");
        
        snip6   = minim.loadFile("kanyevoice.mp3");
               
        snip7   = minim.loadFile("gwyneth.mp3");
               
        snip8   = minim.loadFile("lindsay.mp3");               
               
        snip9   = minim.loadFile("happyface.mp3");
    
        birds   = minim.loadFile("birds.mp3");
          
//-----------------------------------------------------------------------------------------  	
//END SETUP
} 

// Depends on image set e.g. png in src folder for image to be present
 		

   public void draw() { 
        
           // Applied before any drawing, so every face's coin in this frame uses the same angle.
           rot         += 0.1f; // Second hand graphic increment updates
        
           
           noStroke();
           strokeWeight(0.5f);
           fill(0);  
           // Painting the whole window black each frame erases the last frame, so particles and
           // labels leave no trails.
           rect(0, 0, width, height); // clear screen
           

           // Calling play on a track that is already playing keeps it going. The restart from the
           // beginning happens through loop below.
           snip.play(); //play track for cairo.mp3
           
            // Counts 0 to 400 and wraps, so one cycle is 401 frames, about 27 seconds at 15 fps.
            if (timer < 400) {  //this delays the repetition loop
                   timer++;
               
            } else {
                timer = 0;
                
            }   
                    
                // Because timer resets to 0 and then steps to 1, this runs once per 401-frame
                // cycle and restarts the looping track.
                if (timer == 1) {   // this repeats the sound track while timer == 1 
                   snip.loop();
                   fill(255,0,0);
                }
                
              // Alternates each frame between -5 and 0: a value of 0 becomes -5, and -5 fails the
              // test and becomes 0.
              if (vib > -5) {
                 vib = (-5);  
              } else {
                 vib =  0;   
              }
          
                    

            // Word labels are centred on the face.
            textAlign(CENTER);
            // Copies the current capture frame into the OpenCV buffer. It relies on captureEvent
            // having read a frame into video.
            opencv.loadImage(video); 
            // Mirrors the frame so that a viewer moving right moves right on screen. The
            // rectangles from detect() are in these mirrored coordinates.
            opencv.flip(1);//Y-axis mirror in OpenCV, for context: mirror effect
            noFill();
            stroke(0,255,0);
            strokeWeight(3);
            // Returns one rectangle per face found, in 160x120 capture pixels. The array is empty
            // when no face is found, and then the face loop below does not run.
            Rectangle[] faces = opencv.detect(); // opencv face tracking data sent out from the opencv hidden window to the video capture window
            // Opencv detects HOW many are in the frame: 
            println(faces.length);  
            noFill(); 
            noStroke();
               
            // Every counter steps once per frame and wraps at its frame count. For example, frame7
            // runs 0, 1, 2, 3, 4, 5, 0 over six frames.
            frame0 = (frame0+1) % numFrames0;// counting loop
            frame1 = (frame1+1) % numFrames1;
            frame2 = (frame2+1) % numFrames2;
            frame3 = (frame3+1) % numFrames3;
            frame4 = (frame4+1) % numFrames4;
            frame5 = (frame5+1) % numFrames5;
            frame6 = (frame6+1) % numFrames6;
            frame7 = (frame7+1) % numFrames7;
            frame8 = (frame8+1) % numFrames8;
            frame9 = (frame9+1) % numFrames9; 
            
            

           // Drawn before pushMatrix, so size 15 is in screen pixels. The textAlign(CENTER) set
           // above centres it at half the width.
           textFont(f,15);   
             fill(255);
                // Placed 75 pixels above the bottom edge, outside the scaled face area.
                text("{ Check Twitter @SAMPLEFEED for the automated Collective re-Tweets }", (width/2), height-75);
              
           // scale the 160x120 capture coordinates up to the screen
           pushMatrix();
           translate(110, 0);
           // A screen x value equals 110 + 7.3 × capture x. A face centre at x = 80 lands at 110 +
           // 584 = 694 pixels, and the full 160-wide frame spans 1168 pixels.
           scale(7.3f);
              
          // Each index selects one of the branches below. Only the first four faces get their own
          // decoration, and any further faces only steer the particles.
          for (int i=0; i<faces.length; i++) { 
                 println(faces[i].x + "," + faces[i].y); //detects movement via tracking so its visible here
             
   //VARIABLES, IDS:        
              //Calculations Identifying individual faces
              
            if (i == 0) {
                // Overwritten by each later face, so after the loop it holds the highest index
                // handled, up to 3.
                sentence = 0;
        
            } else if (i == 1) {
                sentence = 1;

            } else if (i == 2) {
                sentence = 2;
            } else if (i == 3) {
                sentence = 3;
            }

         //---individual values---//
            //Drawing to the screen
            
               if (i==0) { 
                
                  
                  // The stroke set here is removed again by noStroke before the labels are drawn.
                  // Stroke is turned back on only for the link lines in later branches.
                  noFill();
                  stroke(255);
                  strokeWeight(0.25f);
                  
                 pushMatrix();
                     // Moves the origin to the face centre, so the rotation below spins the image
                     // around the face rather than around the corner of the frame.
                     translate(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2);
                     rotate(rot);                                                                                             // Parried watch concept 
                     // Offsetting by half the width and height centres the image on the new
                     // origin, and it is drawn at exactly the face size.
                     image(coin, -faces[0].width/2, -faces[0].height/2, faces[0].width, faces[0].height); 
                 popMatrix();
                
                 pushMatrix();               
                    translate(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2);
                    // -rot + rot/2 comes to -rot/2, so this outer coin turns the other way from
                    // the inner one at half its speed.
                    rotate(-rot + (rot / 2));           
                    // Starting 5 units further up-left and being 10 units larger makes this ring
                    // extend 5 capture units, about 36 screen pixels, past every side of the face.
                    image(coinus,-faces[0].width/2 -5 , -faces[0].height/2 -5, faces[0].width +10, faces[0].height +10);
                 popMatrix();  
            
                  fill(255);
                  String longitudeLabel = "longitude = ";
                  // The value labelled longitude comes from the face's y, and the one labelled
                  // latitude from x plus 1.2. Each gets up to 0.9 of random jitter so the numbers
                  // keep changing even when the face is still.
                  float  longitude = faces[0].y+random(0.9f);
                  String latitudeLabel = "latitude = ";
                  float  latitude = (faces[0].x +1.2f)+random(0.9f);

                  // Size 3 in capture units, about 22 screen pixels.
                  textFont(f,dtext -3);        
                  // Placed 35 capture units, about 255 screen pixels, right of the face centre.
                  // The second label sits 5 units lower.
                  text(longitudeLabel+longitude, faces[0].x + faces[0].width/2 +35, faces[0].y + faces[0].height/2 );
                  text(latitudeLabel+latitude, faces[0].x + faces[0].width/2 +35, faces[0].y + faces[0].height/2 +5);   // Mapping effect 
                  noStroke();
                    
                  //PARTICLES: Bounce+Explosion movement
                  
                  for (int p=0; p< particle.length; p++){       
                
                      // Every particle steers toward this face's centre in the current scaled
                      // coordinates. With more faces the same particles are run again for each
                      // face in the same frame, so they move several steps per frame.
                      particle[p].run(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2); //initiate particles    
                  }
                    noStroke();

                  //TIMER: 
        
                  if (ftime < 210) {
                      // ftime advances only here, so the pull-and-explode cycle pauses whenever no
                      // face is detected.
                      ftime++;
                  } else {
                      ftime = 0;
                  }

                  // Frames 0 to 184 pull particles toward the face with force -1.5. Frames 185 to
                  // 210 push them away with force 20, which after dividing by mass 3 reaches the
                  // speed cap of 5 within a frame.
                  if (ftime < 185) {
                      particleForce = -1.5f;
                  } else {
                      particleForce = 20; //push particles away
                  }

                   // With integer ftime this is true only when ftime is 201, so the sound and the
                   // flash fire once per 211-frame cycle.
                   if (ftime > 200 && ftime < 202) {   //this delays the circle play
                       // The previous player is closed and a fresh one loaded on each explosion
                       // so the sound starts from the beginning.
                       snip2.close();
                       // A new player is loaded each time, so the explosion always starts at the
                       // beginning of the file.
                       snip2 = minim.loadFile("bomb.mp3");
                       snip2.play();
                       fill(100,100,0,80);
                       // Two translucent rings, 100 and 50 capture units across (about 730 and 365
                       // screen pixels), centred on the face. They are visible for that single
                       // frame.
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 100, 100);      
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 50, 50);      
                   }      
                   
                  fill(255); 
                  noStroke();
                  textFont(f,dtext-2);                    
                  // Placed 15 units above the centre. The tag below sits 10 units above, and the
                  // moving word sits just below the centre.
                  text("DICTATOR#1", faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 -15); //display only for face 1
                  
                  textFont(f,dtext-3);
                  text("#MuhammadMorsi", faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2-10);
                  
                    //Text movements:
                    if (tx < 362) {
                       // At 0.15 per frame, round(tx) moves to the next word about every 6 to 7
                       // frames. For example, tx = 2.55 gives ty = 3.
                       tx +=0.15f;   // movement of text from index
                       ty = round(tx);
                       
                     } else {
                       // Only tx is reset here. ty keeps its last index for this frame and becomes
                       // 0 on the next.
                       tx=0;//resets text movement to orig position
                    }
                          
                    textFont(f,dtext);
                    textAlign(CENTER);
                    // verses1[ty] is also reused by the headline after popMatrix, so both show the
                    // same word.
                    text(verses1[ty], faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +1);             
                    textFont(f,fontb);
                    fill(255,255,94);
                      
              }                              
              // The second face's coins turn the opposite way from the first face's: the inner
              // coin uses -rot and the outer coin +rot.
              if (i==1) {  

                noFill();
                stroke(255);
                strokeWeight(0.25f);
                
                pushMatrix();
                     translate(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2);
                     rotate(-rot);                                                                                             // Parried watch concept 
                     image(coin, -faces[1].width/2, -faces[1].height/2, faces[1].width, faces[1].height); 
                 popMatrix();
                
                 pushMatrix();               
                    translate(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2);
                    rotate(rot);           
                    image(coinus, -faces[1].width/2-5 , -faces[1].height/2 -5, faces[1].width +10, faces[1].height +10);
                 popMatrix();  
            
                  fill(255);
                  String longitudeLabel = "longitude = ";
                  // This face and the later ones get only up to 0.2 of jitter, against 0.9 for
                  // face 0.
                  float  longitude = faces[1].y+random(0.2f);
                  String latitudeLabel = "latitude = ";
                  float  latitude = (faces[1].x +1.2f)+random(0.2f);

                  textFont(f,dtext -3);        
                  text(longitudeLabel+longitude, faces[1].x + faces[1].width/2 +35, faces[1].y + faces[1].height/2 );
                  text(latitudeLabel+latitude, faces[1].x + faces[1].width/2 +35, faces[1].y + faces[1].height/2 +5);   // Mapping effect 
                  noStroke();
                    
                  //PARTICLES: Bounce+Explosion movement
                  
                  for (int p=0; p< particle.length; p++){       
                
                      // The same particles run again toward this face. With two faces they are
                      // pulled toward both centres within one frame and drift between them.
                      particle[p].run(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2); //initiate particles    
                  }
             
                  // ftime is not advanced here. Face 0 already set it this frame, so all faces
                  // flash on the same frame.
                  if (ftime > 200 && ftime < 202) {   //this delays the circle play
                       fill(100,100,0,80);
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 100, 100);      
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 50, 50);      
                   }      
                   
                  fill(255); 
                 
                  textFont(f,dtext-2);      
                  fill(255);              
                  text("DICTATOR#2", faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 -15); //display only for face 2
                  
                  textFont(f,dtext-3);
                  
                    //Text movements:
                    if (tx2 < 335) {
                       // Advances only while at least two faces are detected, so the second word
                       // holds still otherwise.
                       tx2 +=0.15f;   // movement of text from index
                       ty2 = round(tx2);
                       
                     } else {
                       tx2=0;//resets text movement to orig position
                    }
                    
            
                    textFont(f,dtext); 
                    textAlign(CENTER);
                    
                    // The same verses2[ty2] word is joined into the headline when sentence is 1 or
                    // more.
                    text(verses2[ty2], faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +1);
             fill (255);

                  stroke(255);
                  strokeWeight(0.5f);
                
                  // Two faces are linked only when their left edges are less than comfort (65
                  // capture units, about 475 screen pixels) apart. For example, x values of 80 and
                  // 40 differ by 40, so the line and label are drawn. Equal x values fail both
                  // checks.
                  if (faces[0].x > faces[1].x && (faces[0].x - faces[1].x < comfort)) {
             
                      // Joins points 10 units below each face centre, so the line runs under the
                      // moving words.
                      line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                           faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                      textSize(5);
                      fill(255);
                      // The fixed label is placed at the midpoint of the two centres, 7.5 units
                      // lower, because 15 is added before dividing the sum by 2.
                      text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                  } 
             
                  // The mirror check for the other left-right order. Together the two tests link
                  // the pair whichever face is on the left.
                  if (faces[1].x > faces[0].x && (faces[1].x - faces[0].x < comfort)) {
                      
                      line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                           faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                      textSize(5);
                      fill(255);
                      text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                      
                  } 

                  noStroke();
                  fill(255);
                  textSize(fonta);  
                  
              }     
             
              // Third face. Its inner coin turns with +rot and its outer coin with -rot.
              if (i==2) {  
                  
                noFill();
                stroke(255);
                strokeWeight(0.25f);
                
                pushMatrix();
                     translate(faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2);
                     rotate(rot);                                                                                             // Parried watch concept 
                     image(coin, -faces[2].width/2, -faces[2].height/2, faces[2].width, faces[2].height); 
                 popMatrix();
             
                 pushMatrix();               
                    translate(faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2);
                    rotate(-rot);           
                    image(coinus, -faces[2].width/2-5 , -faces[2].height/2 -5, faces[2].width +10, faces[2].height +10);
                 popMatrix();  
            
                  fill(255);
                  String longitudeLabel = "longitude = ";
                  float  longitude = faces[2].y+random(0.2f);
                  String latitudeLabel = "latitude = ";
                  float  latitude = (faces[2].x +1.2f)+random(0.2f);

                  textFont(f,dtext -3);        
                  text(longitudeLabel+longitude, faces[2].x + faces[2].width/2 +35, faces[2].y + faces[2].height/2 );
                  text(latitudeLabel+latitude, faces[2].x + faces[2].width/2 +35, faces[2].y + faces[2].height/2 +5);   // Mapping effect 
                  noStroke();
                    
                  //PARTICLES: Bounce+Explosion movement
                  
                  for (int p=0; p< particle.length; p++){       
                
                      particle[p].run(faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2); //initiate particles    
                  }
                  
                  
                  if (ftime > 200 && ftime < 202) {   //this delays the circle play
                       fill(100,100,0,80);
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 100, 100);      
                       ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 50, 50);      
                   }      
                
                  fill(255); 
                 
                  textFont(f,dtext-2);
                  fill(255);               
                  text("DICTATOR#3", faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 -15); //display only for face 3
                
                  textFont(f,dtext-3);
                  // Fixed tag drawn 10 units above the face centre, under the label.
                  text("#Morsi8686", faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2-10);
                  
                    //Text movements:
                    textFont(f,fontb);
                    // The low bound of 19 makes this word cycle through only the first twenty
                    // entries, about 127 frames per pass.
                    if (tx3 < 19) {
                       tx3 +=0.15f;   // movement of text from index
                       ty3 = round(tx3);
                       
                     } else {
                       tx3=0;//resets text movement to orig position
                    }
            
                    textFont(f,dtext); 
                    textAlign(CENTER);
                    // The same verses3[ty3] word is joined into the headline when sentence is 2 or
                    // more.
                    text(verses3[ty3], faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +1); 
                    fill(255);                    
                    textFont(f,fonta);
                    stroke(255);
                    strokeWeight(0.5f);
                  
                     // With three faces, all three pairs (0-1, 1-2, 0-2) are tested here in both
                     // orders. The 0-1 pair was already tested in the second face's branch, so its
                     // line and label are drawn again on top in this frame.
                     if (faces[0].x > faces[1].x && (faces[0].x - faces[1].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                     } 
                
                     // Pair 1-2, with face 1 to the right of face 2. The label midpoint uses the
                     // same +15 then /2 offset as the other pairs.
                     if (faces[1].x > faces[2].x && (faces[1].x - faces[2].x < comfort)) {
                
                        line(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[2].x + faces[2].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[2].y + faces[2].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                     } 
                
                     // Pair 0-2, with face 0 to the right of face 2. Like every pair, it needs a
                     // gap smaller than comfort.
                     if (faces[0].x > faces[2].x && (faces[0].x - faces[2].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[2].x + faces[2].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[2].y + faces[2].height/2  +15)/2);
                     }    
                
                     // Pair 0-1 in the other order, as a mirror of the first test in this branch.
                     if (faces[1].x > faces[0].x && (faces[1].x - faces[0].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                
                     }  
                
                     // Pair 1-2 with face 2 on the right.
                     if (faces[2].x > faces[1].x && (faces[2].x - faces[1].x < comfort)) {
                
                        line(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[2].x + faces[2].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[2].y + faces[2].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                     }  
                
                      // Pair 0-2 with face 2 on the right. This completes both orders for all
                      // three pairs.
                      if (faces[2].x > faces[0].x && (faces[2].x - faces[0].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[2].x + faces[2].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[2].y + faces[2].height/2  +15)/2);                   
                     }
            
                  noStroke();
                    
              }     
               
              // Fourth face. It uses the same decoration as the second face, with the inner coin
              // on -rot and the outer on +rot, and adds its own tag and word list.
              if (i==3) {  
                
                  noFill();
                  stroke(255);
                  strokeWeight(0.25f);
                  
                 pushMatrix();
                     translate(faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2);
                     rotate(-rot);                                                                                             // Parried watch concept 
                     image(coin, -faces[3].width/2, -faces[3].height/2, faces[3].width, faces[3].height); 
                 popMatrix();
             
                 pushMatrix();               
                    translate(faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2);
                    rotate(rot);           
                    image(coinus, -faces[3].width/2-5 , -faces[3].height/2 -5, faces[3].width +10, faces[3].height +10);
                 popMatrix();  
            
                  fill(255);
                  String longitudeLabel = "longitude = ";
                  float  longitude = faces[3].y+random(0.2f);
                  String latitudeLabel = "latitude = ";
                  float  latitude = (faces[3].x +1.2f)+random(0.2f);

                  textFont(f,dtext -3);        
                  text(longitudeLabel+longitude, faces[3].x + faces[3].width/2 +35, faces[3].y + faces[3].height/2 );
                  text(latitudeLabel+latitude, faces[3].x + faces[3].width/2 +35, faces[3].y + faces[3].height/2 +5);   // Mapping effect 
                  noStroke();
                    
                  //PARTICLES: Bounce+Explosion movement
                  
                  for (int p=0; p< particle.length; p++){       
                
                      particle[p].run(faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2); //initiate particles
                
                  }

                 if (ftime > 200 && ftime < 202) {   //this delays the circle play
                        fill(100,100,0,80);
                        ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 100, 100);      
                        ellipse(faces[i].x + faces[i].width/2, faces[i].y + faces[i].height/2, 50, 50);      
                }      
                  
                 fill(255); 
                 textFont(f,dtext-2);     
                 fill(255);              
                 text("DICTATOR#4", faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2 -15); //display only for face 4

                 textFont(f,dtext-3);
                 text("#Morsi_RT", faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2-10);
                  
                    //Text movements:
                    if (tx4 < 285) {
                       // Advances only while at least four faces are detected, wrapping at 285.
                       tx4 +=0.15f;   // movement of text from index
                       ty4 = round(tx4);
                       
                     } else {
                       tx4=0;//resets text movement to orig position
                    }
            
                    textFont(f,dtext); 
                    textAlign(CENTER);
                    // The same verses4[ty4] word closes the four-word headline when sentence is 3.
                    text(verses4[ty4], faces[3].x + faces[3].width/2, faces[3].y + faces[3].height/2 +1);   
                    textFont(f,fontb);
                    fill(255);
                    textFont(f,fonta);
                    stroke(255);
                    strokeWeight(0.5f);
                    
                    // These six tests repeat the three-face pair checks. Face 3 itself is never
                    // linked, and pairs already drawn in earlier branches are drawn again on top.
                    if (faces[0].x > faces[1].x && (faces[0].x - faces[1].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                     } 
              
                     if (faces[1].x > faces[2].x && (faces[1].x - faces[2].x < comfort)) {
                
                        line(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[2].x + faces[2].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[2].y + faces[2].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                     } 
                
                     if (faces[0].x > faces[2].x && (faces[0].x - faces[2].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                             faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                             textSize(5);
                             fill(255);
                             text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[2].x + faces[2].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[2].y + faces[2].height/2  +15)/2);
                     }    
                
                      if (faces[1].x > faces[0].x && (faces[1].x - faces[0].x < comfort)) {
                
                        line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                         faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10);
                         textSize(5);
                         fill(255);
                         text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                
                      }  
                
                      if (faces[2].x > faces[1].x && (faces[2].x - faces[1].x < comfort)) {
                
                         line(faces[1].x + faces[1].width/2, faces[1].y + faces[1].height/2 +10,
                              faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                              textSize(5);
                              fill(255);
                              text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[2].x + faces[2].width/2 +faces[1].x + faces[1].width/2)/2, ( faces[2].y + faces[2].height/2 +  faces[1].y + faces[1].height/2  +15)/2);
                      }  
                
                      if (faces[2].x > faces[0].x && (faces[2].x - faces[0].x < comfort)) {
                
                          line(faces[0].x + faces[0].width/2, faces[0].y + faces[0].height/2 +10,
                               faces[2].x + faces[2].width/2, faces[2].y + faces[2].height/2 +10);
                               textSize(5);
                               fill(255);
                               text("\u0627\u0646 \u0634\u0627\u0621 \u0627\u0644\u0631\u0628", (faces[0].x + faces[0].width/2 +faces[2].x + faces[2].width/2)/2, ( faces[0].y + faces[0].height/2 +  faces[2].y + faces[2].height/2  +15)/2);                   
                }
                    
                noStroke();
                    
             }

           // Faces beyond the fourth get no coins or labels. Each one just runs all particles once
           // more, which adds extra steps toward the point below.
           if (i > 3 ) {  
                noFill();
                stroke(255);
                strokeWeight(0.25f);
                
                for (int p=0; p< particle.length; p++){       
                
                      // Under the active scale this point is width/2, height/2 in capture units,
                      // not the screen centre.
                      particle[p].run(width/2, height/2); //initiate particles    
                  }
                
           }
        }
        
         // Restores the unscaled matrix, so the headline below is placed in screen pixels.
         popMatrix();
         
         // This text is drawn after popMatrix in plain screen pixels.
         textAlign(LEFT);
         // Sets white for the headline, replacing whatever fill the last face branch left behind.
         fill(255);
         
       // Each sentence value adds one more list's current word. Two faces give sentence 1, so the
       // headline is the verses1 word and the verses2 word between quote marks, at size 30
       // starting at (525, 35).
       if(sentence == 0) {
           
            textFont(f,30);  
          
            // quotes holds a single double-quote character, so the word appears wrapped in quote
            // marks with a space on each side.
            text(quotes+" "+verses1[ty] + " "+quotes, 525, 35); 
            textFont(f,15);  
            text("@SampleFeed:", 350, 25); 

        } else
    
            if (sentence == 1) {
            textAlign(LEFT);
            textFont(f,30);
            // Two spaces separate the words. The same layout continues for three and four words in
            // the branches below.
            text(quotes+" "+verses1[ty] + "  "+verses2[ty2]+" "+quotes, 525, 35); 
            textFont(f,15);  
            text("@SampleFeed:", 350, 25); 

            } else 
            
            if (sentence == 2) {
                textAlign(LEFT);
                textFont(f,30);  
                text(
                quotes+" "+verses1[ty] + "  "+verses2[ty2]+ "  "+verses3[ty3] +" "+quotes, 
                525, 35);
                textFont(f,15);  
                text("@SampleFeed:", 350, 25);
                           
               } else 
            
               if (sentence == 3) {
               textAlign(LEFT);
               textFont(f,30);
             
               text(
                      quotes+" "+verses1[ty] + "  "+verses2[ty2]+ "  "+verses3[ty3]  +"  "+verses4[ty4]+ " "+quotes, 
                      525, 35);
                      textFont(f,15);  
                text("@SampleFeed:", 350, 25);             
             }

} 

/**
 * Point mass steered toward or away from a target by the shared particleForce, with speed capped and
 * edge bouncing.
 */
class Particle { //particle class:
    
    /**
     * loc is the position the particle is drawn at, vel is added to loc each update, and acc
     * collects the forces of one run and is cleared afterwards.
     */
    PVector loc, vel, acc; //location, velocity, acceleration
    int sz;
    float gravity, mass;
    /**
     * Maximum speed per update in current units. Without it the push force of 20 would fling
     * particles off screen in one frame.
     */
    int velocityLimit = 5;
    float d;
    
    /**
     * gravity and mass are stored as given. Only mass is used in the force step, where it divides
     * the force.
     */
    Particle(PVector _loc, int _sz, float _gravity, float _mass) { // throwing particles
        // get() returns a copy, so later moves change only this particle and not the vector passed
        // in.
        loc = _loc.get();
        vel = new PVector(0, 0);
        acc = new PVector(0, 0);
        sz = _sz;
        gravity = _gravity;
        mass = _mass;
  
  }
        /**
         * loc is the ellipse centre. Colour is re-randomised on every
         * draw, so particles flicker.
         */
        public void display(){
        ellipseMode(CENTER);
        fill(random(220), random(200), random(200), 150);
        ellipse(loc.x, loc.y, sz, sz);
      
  }
        /**
         * The direction runs from target to particle and is normalised. Its sign and strength come
         * only from particleForce, so distance does not change the force.
         */
        public void forces(float tx, float ty) {
        // The target comes from the caller as capture-space coordinates of a face centre, or a
        // fixed point for extra faces.
        PVector targetLoc = new PVector(tx, ty);
        PVector dir = PVector.sub(loc, targetLoc);
        // The distance is saved in d before normalising reduces dir to length 1.
        d = dir.mag();
        // A particle exactly on the target has a zero vector. Processing leaves a zero vector
        // unchanged when normalising, so that particle gets no force for that run.
        dir.normalize();
        // With -1.5 the vector points back toward the target (a pull), and with 20 it points away
        // (a push). The distance has no effect on the strength.
        dir.mult(particleForce);
        applyForce(dir);
  
  }
        /**
         * Divides the given vector in place and adds it to acc. With mass 3, a force of -1.5
         * becomes an acceleration of -0.5.
         */
        public void applyForce(PVector force) {
        force.div(mass);
        acc.add(force);
  }
        /**
         * Simple Euler step: acceleration changes velocity, the velocity is capped to
         * velocityLimit, and then velocity changes position.
         */
        public void update() {
        vel.add(acc);
        vel.limit(velocityLimit);
        loc.add(vel);
        // Clearing acc means each run applies only the force from its own forces call, and nothing
        // carries over to the next run.
        acc.mult(0); //reset acceleration
     }


        /**
         * Reverses the velocity component on the axis where the particle is outside 0 to width or
         * 0 to height. The test uses the sketch size in whatever units are active when run is
         * called.
         */
        public void bounds() {
        if((loc.y>height) || (loc.y<0)){
        vel.y *= -1;
      }
        if((loc.x>width) || (loc.x<0)){
        vel.x *= -1;
      }
  }
        /**
         * The order is force, then draw, then bounce check, then move. The particle is therefore
         * drawn at the position from its previous run, and the move uses the velocity after any
         * bounce.
         */
        public void run(float tx, float ty) {
        forces(tx, ty);
        display();
        bounds();
        update();
    }
}

/**
 * The video library calls this when a new frame is ready. read() loads it into the Capture, so the
 * loadImage call in draw copies the newest frame.
 */
public void captureEvent(Capture c) {
  c.read();
}

    /**
     * Stops Minim before the sketch's own stop runs, so audio output is shut down along with the
     * sketch.
     */
    public void stop() {  //clean up
    minim.stop();
        
    super.stop();
  } 
  
  /**
   * Processing calls settings before setup, so the window fills the display and width and height
   * are known when setup places the particles.
   */
  public void settings() {  size(displayWidth, displayHeight); }

    /**
     * Starts the sketch through PApplet.main. Any command-line arguments are appended after the
     * built-in ones.
     */
    static public void main(String[] passedArgs) {
    // --present opens full screen, with the window colour filling the area around the sketch and
    // the stop button hidden. The last entry names the sketch class to launch.
    String[] appletArgs = new String[] { "--present", "--window-color=#666666", "--hide-stop", "GesturesOfChange15_PHDfinal2_1" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
