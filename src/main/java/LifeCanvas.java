/*
 * Runs a phone time-lapse camera: a worker thread started by start() loads the screen images, then
 * walks the user through phone, memory, resolution and timing screens by repainting in polling
 * loops until the key handlers clear or set the flag for each screen. It then opens the camera
 * viewfinder and takes snapshots at the chosen interval into imageNumber, stopping early when free
 * memory runs low or an Error is thrown. It writes every kept frame to a numbered file, shows an
 * end or security screen until a DOWN key, and closes the app. The worker thread,
 * keyPressed/keyRepeated and paint all read and write the same plain fields: boolean screen flags,
 * arrow coordinates and the timing values.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * Serves both as the Canvas that paints and receives keys and as the Runnable whose run method
 * drives the whole sequence; the two sides talk to each other only through the fields below.
 */
public class LifeCanvas extends Canvas implements Runnable {

    /**
     * Parent used for Display lookups, destroyApp and platformRequest; each call site sets it to
     * null right after destroyApp.
     */
    LifeCapture fParent;

    private Graphics g;
    /**
     * phoneSelected, showMemoryScreen, showResScreen and showInstructions each hold run in a
     * polling loop until FIRE in keyPressed changes them; notThisTime stops help from reopening on
     * the same FIRE press that closed it; doSafetyCheck turns the free-memory check in the capture
     * loop on or off.
     */
    private boolean displayHelp, drawSmallArrow, programShouldWork,
                    notThisTime, clearScreen, showEndScreen, showBlankScreen,
                    securityScreen, doSafetyCheck, useNokiaS40, phoneSelected;
    /**
     * arrowY selects a settings row on the main screen: 40 tenths, 65 seconds, 90 minutes, 115
     * frame count, 140 the button row and 165 the link row; on row 140 arrowX picks a button at
     * 12, 52, 92 or 132. arrowPhoneY, arrowMemY and arrowResY start at 55 and step by 20 per
     * option.
     */
    private int frameInterval, numOfFrames, fNum, arrowX, arrowY, arrowMemX,
                arrowMemY, arrowResX, arrowResY, arrowPhoneX, arrowPhoneY,
                tenths, secs, mins;
    /**
     * Created in displayVideo and released in destroyCamera; captureFrame reads snapshots through
     * myVideoControl in between.
     */
    private Player myPlayer;
    private VideoControl myVideoControl;
    /**
     * photoDir is the base folder URL the frames are saved under; picEncoding is the snapshot
     * encoding string picked in run from the supported list, and stays null when no listed size
     * matches.
     */
    private String photoDir, picEncoding;
    /**
     * Kept as fields so the catch blocks in saveFrames can close whatever stream or connection was
     * open when a write failed.
     */
    private OutputStream stream;
    private FileConnection connector;
    private boolean showInstructions, memoryCaught, useMemCard,
                    showMemoryScreen, showResScreen, useHighRes, useMedRes,
                    useW700, useSony;
    /**
     * fileSize is a per-frame memory estimate compared with free memory during capture and saving;
     * fontHalf is half the current font height, used to line up the setting values with their
     * rows.
     */
    private int fileSize, fontHalf;
    /**
     * Scroll offsets for the help text, changed in steps of 4 pixels by the arrow keys while help
     * is shown.
     */
    private int textX = 0, textY = 0;
    private String dirPath;
    private Image splashPic, securityPic, arrowImage, arrowImage2, endImage,
                  downArrow, phoneImage, saveImage, resImage;
    /**
     * One slot per frame index; the key handlers keep numOfFrames between 10 and 1999, so capture
     * indices stay below the 2100 slots.
     */
    ImageBytes[] imageNumber = new ImageBytes[2100];
    Alert myAlert;
    String testDir;
    
    /**
     * Only stores the parent and switches to full-screen mode; nothing happens until start is
     * called.
     */
    public LifeCanvas(LifeCapture parent) {

      fParent = parent;
      setFullScreenMode(true);

    }

    /**
     * Starts the worker thread that executes run; the thread ends when run returns.
     */
    public void start() {
        
        Thread runner = new Thread(this);
        runner.start();
        
    }

    /**
     * Main sequence on the worker thread: load images, check camera support, run the selection
     * screens in order, work out the interval, capture, save, wait for the user, then close the
     * app.
     */
    public void run() {

        // On a failed image load the catch shows an alert for three seconds and destroys the app;
        // execution then continues with the lines after the catch.
        try {
              
            splashPic = Image.createImage ("/splash.png");
            arrowImage = Image.createImage ("/arrow.png");
            arrowImage2 = Image.createImage ("/arrow2.png");
            endImage = Image.createImage ("/end.png");
            securityPic = Image.createImage ("/security.png");
            downArrow = Image.createImage ("/down.png");
            phoneImage = Image.createImage ("/phone.png");
            saveImage = Image.createImage ("/save.png");
            resImage = Image.createImage ("/res.png");
            
        } catch (final IOException e){

            myAlert = new Alert("ERROR" + e );
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;

        }

        // Read here and read again once the memory choice is known.
        photoDir = System.getProperty("fileconn.dir.photos");
        // Example: a value ending ".../camera_semc/" loses its last 12 characters, exactly the
        // length of "camera_semc/", leaving the parent pictures folder.
        if(photoDir != null && photoDir.endsWith("camera_semc/")){
            //Strip the camera_semc/ subfolder
            photoDir = photoDir.substring(0, photoDir.length() - 12);
        }
        // One string listing the snapshot encodings; it is used as a support check and as the text
        // searched for exact encoding strings later.
        String supports = System.getProperty("video.snapshot.encodings");
        
        //Default settings
        numOfFrames = 10;
        notThisTime = false;
        showInstructions = false;
        clearScreen = false;
        showEndScreen = false;
        drawSmallArrow = false;
        displayHelp = false;
        showBlankScreen = false;
        securityScreen = false;
        memoryCaught = false;
        doSafetyCheck = true;
        useNokiaS40 = false;
        useW700 = false;
        useSony = false;
        phoneSelected = false;
        // showMemoryScreen starts true even though the memory screen comes second; paint draws the
        // phone screen after it, so the phone screen covers it.
        showMemoryScreen = true;
        useMemCard = false;
        useHighRes = false;
        useMedRes = false;

        //Default screen positions
        arrowX = 4;
        // Puts the main arrow on the first settings row, the tenths value.
        arrowY = 40;
        
        // Phone, memory and resolution arrows all begin on their first option at row 55.
        arrowPhoneX = 12;
        arrowPhoneY = 55;
        
        arrowMemX = 12;
        arrowMemY = 55;
        
        arrowResX = 12;
        arrowResY = 55;
        
        //Half a second
        tenths = 5;
        // With tenths 5, secs 0 and mins 0 the default interval works out to 500 ms.
        secs = 0;
        mins = 0;

        
        //Default image size in bytes
        fileSize = 10000;
        
        //Check that the phone supports camera snapshots
        programShouldWork = false;
        // A missing or empty encoding list counts as no snapshot support, and the app is closed
        // after a three second alert.
        if (supports != null && supports.length() > 0) {
            programShouldWork = true;
        }else{
            myAlert = new Alert("PHONE INCOMPATIBLE");
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
        }



        if(programShouldWork){
            
            //Choose phone
            while(!phoneSelected){

                // Each selection screen is a polling loop: repaint, sleep 70 ms, check the flag
                // again; here FIRE in keyPressed ends it by setting phoneSelected.
                repaint();
                try{Thread.sleep(70);}catch(final Exception e){}

            }
            
            // Set again because the same FIRE press that set phoneSelected also falls through to
            // the showMemoryScreen branch in keyPressed and clears it.
            showMemoryScreen = true;
            
            //Choose memory
            //Default settings
            arrowMemX = 12;
            arrowMemY = 55;
            // With the W700 choice the memory screen is skipped, and its folder is fixed later in
            // saveFrames.
            if(!useW700){
                //Wait for user to press a key
                while(showMemoryScreen){

                    repaint();
                    try{Thread.sleep(70);}catch(final Exception e){}

                }
            }
            // Cleared so paint stops drawing the memory screen whether or not its loop ran.
            showMemoryScreen = false;

            // Row 75 is the second memory option, the memory card; row 55 leaves the default phone
            // folder.
            if(arrowMemY == 75){
                useMemCard = true;
            }
            
            // The resolution loop ends when FIRE clears showResScreen.
            showResScreen = true;

            //Choose resolution
            while(showResScreen){

                repaint();
                try{Thread.sleep(70);}catch(final Exception e){}

            }

            // Row 55 means low resolution, 75 medium and 95 high; only 75 and 95 set a flag.
            if(arrowResY == 75){
                useMedRes = true;
            }
            if(arrowResY == 95){
                useHighRes = true;
            }

            
            // For each size the portrait string is tried first and the landscape one only when
            // picEncoding is still null. Example: a list with both 240x320 and 320x240 gives the
            // 240x320 string. With no match picEncoding stays null and is passed to getSnapshot as
            // null.
            if(useHighRes){
                if(supports.indexOf("encoding=jpeg&width=480&height=640") != -1){
                    picEncoding = "encoding=jpeg&width=480&height=640";
                }
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=640&height=480") != -1){
                    picEncoding = "encoding=jpeg&width=640&height=480";
                }
            }

            if(useMedRes){
                if(supports.indexOf("encoding=jpeg&width=240&height=320") != -1){
                    picEncoding = "encoding=jpeg&width=240&height=320";
                }
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=320&height=240") != -1){
                    picEncoding = "encoding=jpeg&width=320&height=240";
                }
            }
            
            if(!useHighRes && !useMedRes){
                if(supports.indexOf("encoding=jpeg&width=120&height=160") != -1){
                    picEncoding = "encoding=jpeg&width=120&height=160";
                }
                if(picEncoding == null && supports.indexOf("encoding=jpeg&width=160&height=120") != -1){
                    picEncoding = "encoding=jpeg&width=160&height=120";
                }
            }


            // Phone memory takes the photo folder property again with the same camera_semc/ strip
            // as above.
            if(!useMemCard){
                photoDir = System.getProperty("fileconn.dir.photos");
                if(photoDir != null && photoDir.endsWith("camera_semc/")){
                    //Strip the camera_semc/ subfolder
                    photoDir = photoDir.substring(0, photoDir.length() - 12);
                }
            }else{
                photoDir = "file:///" + System.getProperty("fileconn.dir.memorycard.name");

                if(useSony){
                    photoDir = "file:///e:/dcim/";
                }
                
            }

            //Shot count
            showInstructions = true;
            // Ends when FIRE lands on the ok button or the low-memory start button on the settings
            // screen.
            while(showInstructions){

                repaint();
                try{Thread.sleep(70);}catch(final Exception e){}

            }

            //Make sure we have a frame interval
            frameInterval = 0;
            // Example: tenths 5, secs 2, mins 1 gives 500 + 2000 + 60000 = 62500 ms between
            // frames; all zero gives 0, which becomes 50 ms.
            frameInterval += (tenths * 100);
            frameInterval += (secs * 1000);
            frameInterval += (mins * (60 * 1000));
            if(frameInterval == 0){
                frameInterval = 50;
            }

            //Run it here
            int frameNumber = 0;

            //Free the most memory we possibly can
            System.gc();
            // The pause after the collection request gives it time before the camera and snapshot
            // buffers are allocated.
            try{Thread.sleep(1500);}catch(final Exception e){}

            //Start video display
            displayVideo();
            
            // Each pass takes one snapshot, counts it, checks memory and then sleeps for the frame
            // interval.
            while(frameNumber < numOfFrames){

                // Catching Error covers OutOfMemoryError thrown while the snapshot bytes are
                // allocated.
                try{

                    //Capture frame
                    captureFrame(frameNumber);

                }catch(Error err){

                    //Out of memory caught
                    //Drop the first five frames and the two most recent ones, then reduce
                    //numOfFrames so the saveFrames method only saves frames that exist

                    imageNumber[0] = null;
                    imageNumber[1] = null;      
                    imageNumber[2] = null;
                    imageNumber[3] = null;
                    imageNumber[4] = null;
                    
                    // Gives the collector time to reclaim the five dropped frames before the next
                    // frame slots are cleared.
                    System.gc();
                    try{Thread.sleep(4000);}catch(final Exception e){}

                    // Worked case: the capture at frameNumber 8 fails, slot 8 is cleared,
                    // frameNumber becomes 7, slot 7 is cleared, frameNumber becomes 6 and
                    // numOfFrames is set to 6; saveFrames then jumps to slot 5 and writes only
                    // that frame. A failure at frameNumber 0 ends with numOfFrames set to -1, so
                    // nothing is saved.
                    imageNumber[frameNumber] = null;
                    if(frameNumber > 0){
                        frameNumber--;
                    }
                    imageNumber[frameNumber] = null;
                    frameNumber--;

                    System.gc();
                    try{Thread.sleep(2000);}catch(final Exception e){}

                    numOfFrames = frameNumber;
                    memoryCaught = true;
                    break;

                }

                //Estimate the memory needed per frame from the third frame
                if(frameNumber == 2){
                    // The third frame's byte length times three becomes the per-frame estimate;
                    // example: a 40000-byte snapshot gives a 120000-byte threshold.
                    fileSize = imageNumber[2].imagedata.length * 3;
                }

                //Next
                frameNumber++;

                //Check memory
                if(doSafetyCheck && Runtime.getRuntime().freeMemory() < fileSize){
                    
                    //About to run out of memory so stop here
                    System.gc();
                    // After a collection request and a four second pause the check is repeated, so
                    // capture stops only if memory is still below the estimate.
                    try{Thread.sleep(4000);}catch(final Exception e){}

                    // frameNumber was already incremented, so it equals the number of frames
                    // captured; example: after frames 0 to 11 it is 12 and all 12 are saved from
                    // slot 0, since slot 0 is still filled.
                    if(Runtime.getRuntime().freeMemory() < fileSize){
                        numOfFrames = frameNumber;
                        memoryCaught = true;
                        break;
                    }
                    
                }

                //Wait here for next frame
                try{ Thread.sleep(frameInterval);}catch(final Exception e){}

            }

            //Hide the viewfinder
            myVideoControl.setVisible(false);
            // Comes after setVisible(false) because destroyCamera drops the video control
            // reference.
            destroyCamera();
            
            //Show blank screen
            showBlankScreen = true;
            // Paints the saving message before the file writes start.
            repaint();
            try{Thread.sleep(1000);}catch(final Exception e){}
            
            //Save frames
            saveFrames();

            //Display image to user
            showBlankScreen = false;
            // saveFrames sets securityScreen when file access is refused; in that case the
            // security image is shown instead of the end screen.
            if(!securityScreen){
                showEndScreen = true;
            }
            repaint();
            try{Thread.sleep(1000);}catch(final Exception e){}
            
            //Save finished wait for user
            while(showEndScreen){
                // Released when a DOWN key clears showEndScreen.
                try{Thread.sleep(200);}catch(final Exception e){}
            }

            //Wait for user to dismiss the security screen
            while(securityScreen){
                // Released when a DOWN key clears securityScreen.
                try{Thread.sleep(200);}catch(final Exception e){}
            }
            
        }

        // Closes the app only if no error path has already done so and nulled fParent.
        if(fParent != null){
            fParent.destroyApp(false); fParent = null;
        }

    }

    /**
     * Opens the camera and shows its live viewfinder on this canvas; any camera or media failure
     * shows an alert for three seconds and destroys the app.
     */
    private void displayVideo(){

        try{

            // The Nokia S40 choice opens the camera through the image capture locator; other
            // phones use the video capture locator.
            if(useNokiaS40){
                myPlayer = Manager.createPlayer("capture://image");
            }else{
                myPlayer = Manager.createPlayer("capture://video"); 
            }
            // The player must be realized before getControl can return its VideoControl.
            myPlayer.realize();

            //Grab the video control and set it to the current display
            myVideoControl = (VideoControl) myPlayer.getControl("VideoControl");
            // Direct video mode draws the viewfinder on this canvas; the location and size give a
            // 2-pixel border, and full-screen display is then requested.
            myVideoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
            myVideoControl.setDisplayLocation(2, 2);
            myVideoControl.setDisplaySize(getWidth() - 4, getHeight() - 4);
            myVideoControl.setDisplayFullScreen(true);
            myVideoControl.setVisible(true);

            //Start player
            myPlayer.start();

        }catch(final IOException e){
            
            myAlert = new Alert("ERROR: CAMEARA CONNECTION " +e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;

        }catch(final MediaException e){
            
            myAlert = new Alert("ERROR: CAMEARA CONNECTION " +e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
            
        }

    }
    
    /**
     * Takes one snapshot with picEncoding and stores its bytes in slot frameNumber. MediaException
     * and other Exceptions show an alert and destroy the app; Errors propagate to run.
     */
    public void captureFrame(int frameNumber){

        try{

            // Wraps the snapshot bytes, in the format named by picEncoding, in an ImageBytes
            // object stored in the slot for this frame.
            imageNumber[frameNumber] = new ImageBytes(myVideoControl.getSnapshot(picEncoding));

        }catch(final MediaException e){

            myAlert = new Alert("ERROR: FRAME CAPTURE " +e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
            
        }catch(final Exception ee){

            myAlert = new Alert("ERROR: FRAME CAPTURE " +ee);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
            
        }
 
    }

    /**
     * Closes the player to release the camera and drops both references; nothing may use the
     * player or video control after this call.
     */
    public void destroyCamera(){

        myPlayer.close();
        myPlayer = null;

        myVideoControl = null;
       
    }

    public void addImageToArray(){
    }

    /**
     * Writes slots 0 to numOfFrames - 1 as separate files in a LifeCapture folder under photoDir,
     * releasing each slot once it is written. IO and other failures close open handles, show an
     * alert and destroy the app; a SecurityException also raises the security screen.
     */
    public void saveFrames(){

        //Save all captured frames
        if(useW700){
            // W700 phones always save under this fixed phone-memory folder.
            photoDir = "file:///c:/pictures/";
        }

        String tempNum = "";

        //Just write all frames to the file system

        //Check photos folder exists
        if(photoDir == null){
            //Use the first filesystem root we can find
            Enumeration drives = FileSystemRegistry.listRoots();
            // Falls back to the first root the file system reports, with a pictures folder under
            // it.
            if(drives.hasMoreElements()){
                String root = (String) drives.nextElement();
                photoDir = "file:///" + root + "/pictures/";
            }
        }

        if(photoDir == null){
            myAlert = new Alert("FILE SAVE ERROR.");
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
        }
        

        try{

            dirPath = photoDir + "LifeCapture/";
            // The folder is opened, created when absent and closed before the per-frame loop opens
            // each file.
            connector = (FileConnection) Connector.open(dirPath, Connector.READ_WRITE);
            if(!connector.exists()){
                connector.mkdir();
            }
            connector.close();
            
            // fNum is a field, so this loop counter stays visible outside the method.
            for(fNum = 0; fNum < numOfFrames; fNum++){

                // Reset each pass so a failure closes only the handles opened for this frame.
                stream = null;
                connector = null;

                // When capture ran out of memory, slots 0 to 4 were cleared, so saving begins at frame 5.
                if(memoryCaught && fNum == 0 && imageNumber[0] == null){
                    //Frames 0-4 were dropped when memory ran out
                    fNum = 5;
                }
                
                //Set correct 0000 number
                if(fNum < 10){
                    // Pads the frame number to four digits: 7 gives "0007", 42 gives "0042", 345
                    // gives "0345" and 1234 gives "1234".
                    tempNum = "000" + fNum;
                }
                if(fNum > 9 && fNum < 100){
                    tempNum = "00" + fNum;
                }
                if(fNum > 99 && fNum < 1000){
                    tempNum = "0" + fNum;
                }
                if(fNum > 999){
                    tempNum = "" + fNum;
                }

                String filePath = dirPath + "LifeFrame" + tempNum + ".png";
                // The file is created only when it does not already exist; the snapshot bytes are
                // then written unchanged.
                connector = (FileConnection) Connector.open(filePath, Connector.READ_WRITE);
                if(!connector.exists()){
                    connector.create();
                }

                stream = connector.openOutputStream();
                stream.write(imageNumber[fNum].imagedata);
                stream.close();

                connector.close();

                //Set to null after saving to free memory
                imageNumber[fNum] = null;
                
                //Wait for memory to free
                try{Thread.sleep(10);}catch(final Exception e){}
                // When free memory drops below the per-frame estimate, a collection is requested
                // and the loop waits two seconds before the next file.
                if(Runtime.getRuntime().freeMemory() < fileSize){
                    System.gc();
                    try{Thread.sleep(2000);}catch(final Exception e){}
                }

            }

        }catch(final IOException e){

            // Closes whichever of the current stream and connection were opened before the alert.
            try{
                if(stream != null){ stream.close(); }
                if(connector != null){ connector.close(); }
            }catch(final IOException ce){}
            myAlert = new Alert("ERROR: FILE WRITE " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;
            
        }catch(final SecurityException e){

            // Set before the alert so run skips the end screen and paint draws the security image.
            securityScreen = true;
            myAlert = new Alert("SECURITY ERROR " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;

        }catch(final Exception e){
            
            // Catches anything else, such as runtime exceptions from the loop, with the same
            // cleanup as the IO case.
            try{
                if(stream != null){ stream.close(); }
                if(connector != null){ connector.close(); }
            }catch(final IOException ce){}
            myAlert = new Alert("ERROR " + e);
            Display.getDisplay(fParent).setCurrent(myAlert);
            try{Thread.sleep(3000);}catch(final Exception se){}
            fParent.destroyApp(false); fParent = null;

        }

    }

    //Keys
    protected void keyPressed(final int keyCode) {

        // Each game action block below holds independent checks that can all act on one press, so
        // their order and the flags each one changes decide what a single key does.
        final int gameAction = getGameAction(keyCode);
        if(gameAction == Canvas.FIRE){

            if(!phoneSelected){
                // Moves the main arrow back onto the first settings row, so later screens start
                // from tenths.
                arrowX = 4;
                arrowY = 40;
                phoneSelected = true;
                
                // Phone rows are 20 apart: 55 is the default, 75 sets useNokiaS40, 95 sets useW700
                // and 115 sets useSony.
                if(arrowPhoneY == 75){
                    useNokiaS40 = true;
                }
                if(arrowPhoneY == 95){
                    useW700 = true;
                }
                if(arrowPhoneY == 115){
                    useSony = true;
                }


            }
            
            //Select memory if not w700
            if(showMemoryScreen){
                // During the phone screen this flag is also true, so the FIRE that picks a phone
                // clears it too; run sets it again afterwards.
                arrowX = 4;
                arrowY = 40;
                showMemoryScreen = false;
            }

            //Select res
            if(showResScreen){
                arrowX = 4;
                arrowY = 40;
                showResScreen = false;
            }

            // Closing help puts the arrow on the help button and sets notThisTime, so the
            // showInstructions branch below sees arrowX 52 on this same press and only resets
            // notThisTime instead of reopening help.
            if(displayHelp){
                //User pressed fire (fall back to middle)
                displayHelp = false;
                showInstructions = true;

                textX = 0; textY = 0;
                arrowX = 52; arrowY = 140;
                
                notThisTime = true;

                repaint();
            }

            if(showInstructions){
                // Row 140 buttons by arrowX: 12 ok, 52 help, 92 exit, 132 start without the
                // free-memory check.
                if(arrowX == 12 && arrowY == 140){
                    //User pressed fire on ok button
                    showInstructions = false;
                    
                    // clearScreen makes the next paint fill the screen black once, and moving
                    // arrowX to 4 stops the later button checks in this block from matching.
                    clearScreen = true;
                    arrowX = 4;
                    repaint();
                }

                if(arrowX == 52){
                    if(!notThisTime){
                        displayHelp = true;
                        repaint();
                    }else{
                        notThisTime = false;
                    }
                }

                if(arrowX == 92){
                    fParent.destroyApp(false); fParent = null;
                }

                // Starting this way turns off the free-memory check in the capture loop, leaving
                // only the Error catch to stop capture.
                if(arrowX == 132){
                    //User pressed fire on low mem button
                    doSafetyCheck = false;
                    showInstructions = false;
                    
                    clearScreen = true;
                    arrowX = 4;
                    repaint();
                }

                if(arrowX == 17){
                    arrowX = 52;
                }

                // Row 165 is the link row; platformRequest returns true when the app has to exit
                // before the request can be carried out, so the app is destroyed in that case.
                if(arrowY == 165){

                    //Open browser
                    boolean needToClose = false;
                    try{
                        needToClose = fParent.platformRequest("http://lifeapp-one.example/");
                    }catch(ConnectionNotFoundException ex){
                        ex.printStackTrace();
                    }

                    if(needToClose){
                        fParent.destroyApp(false); fParent = null;
                    }

                }

            }

        }

        if(gameAction == Canvas.DOWN){

            // On the selection screens DOWN moves that screen's arrow 20 pixels, up to its last
            // option: resolution 95, phone 115, memory 75.
            if(showResScreen){
                if(arrowResY < 95){
                    arrowResY+= 20;
                }
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
            }
            
            if(!phoneSelected){
                if(arrowPhoneY < 115){
                    arrowPhoneY+= 20;
                }
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
            }

            if(showMemoryScreen){
                if(arrowMemY < 75){
                    arrowMemY+= 20;
                }
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
            }

            // Help text scrolls 4 pixels per press; paint subtracts textY from every line.
            if(displayHelp){
                //Help screen is open so scroll text
                textY+= 4;
            }
            
            // The main arrow steps by 25 through rows 40, 65, 90, 115, 140 and 165; on 140 and 165
            // it switches to the small arrow at x 12. Example: DOWN from 115 lands on 140 with the
            // ok button selected.
            if(arrowY < 165){

                arrowY+=25;
                if(arrowY == 140){
                    drawSmallArrow = true;
                    arrowX = 12;
                }
                if(arrowY == 165){
                    drawSmallArrow = true;
                    arrowX = 12;
                }

                repaint();

            }

            // DOWN dismisses the end and security screens, which releases run's final wait loops.
            if(showEndScreen){
                showEndScreen = false;
            }

            if(securityScreen){
                securityScreen = false;
            }



        }

        if(gameAction == Canvas.UP){

            // UP on the selection screens moves that screen's arrow 20 pixels, down to the first
            // option at 55, and parks the main arrow as DOWN does.
            if(showResScreen){
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
                if(arrowResY > 55){
                    arrowResY-= 20;
                }
            }

            if(!phoneSelected){
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
                if(arrowPhoneY > 55){
                    arrowPhoneY-= 20;
                }
            }

            if(showMemoryScreen){
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
                if(arrowMemY > 55){
                    arrowMemY-= 20;
                }
            }
            
            // Help text scrolls back by 4 pixels but does not go below zero.
            if(displayHelp && textY > 0){
                //Help screen is open so scroll text
                textY-= 4;
            }

            // Moving up from any row below 40 goes back to the large arrow at x 4; the next check
            // then brings back the small arrow when the step landed on the button row. Example:
            // 165 goes to 140 with the small arrow on ok, and 140 goes to 115 with the large
            // arrow.
            if(arrowY > 40){

                drawSmallArrow = false;
                arrowX = 4;
                arrowY-=25;

                repaint();

            }

            if(arrowY == 140){
                
                drawSmallArrow = true;
                arrowX = 12;

                repaint();

            }
            
        }

        if(gameAction == Canvas.RIGHT){

            // Parks the main arrow first, so RIGHT on the phone screen cannot change the tenths
            // row, where the arrow otherwise sits.
            if(!phoneSelected){
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
            }

            if(displayHelp){
                //Help screen is open so scroll text
                textX+= 4;
            }

            //Do settings
            if(arrowY == 40){
                tenths++;
                if(tenths == 10){
                    tenths = 0;
                }
                repaint();
            }

            if(arrowY == 65){
                secs++;
                if(secs == 60){
                    secs = 0;
                }
                repaint();
            }
            
            if(arrowY == 90){
                mins++;
                if(mins == 1441){
                    mins = 0;
                }
                repaint();
            }
            
            // Frame count steps by one and wraps from 2000 back to 10, keeping it inside 10 to
            // 1999.
            if(arrowY == 115){
                numOfFrames++;
                if(numOfFrames >= 2000){
                    numOfFrames = 10;
                }
                repaint();
            }

            if(arrowY == 140){
                // Buttons are 40 pixels apart, so RIGHT walks 12, 52, 92, 132 and stops at 132.
                if(arrowX < 132){
                    arrowX+=40;
                }
                drawSmallArrow = true;
                repaint();
            }

        }

        if(gameAction == Canvas.LEFT){

            // Same parking as RIGHT, keeping LEFT from changing tenths on the phone screen.
            if(!phoneSelected){
                //Move main arrow off screen
                arrowX = -4;
                arrowY = -40;
            }
            
            if(displayHelp && textX > 0){
                //Help screen is open so scroll text
                textX-= 4;
            }

            //Do settings
            if(arrowY == 40){
                // Values wrap the other way: tenths 0 minus one becomes 9, seconds 0 become 59,
                // minutes 0 become 1440.
                tenths--;
                if(tenths == -1){
                    tenths = 9;
                }
                repaint();
            }

            if(arrowY == 65){
                secs--;
                if(secs == -1){
                    secs = 59;
                }
                repaint();
            }

            if(arrowY == 90){
                mins--;
                if(mins == -1){
                    mins = 1440;
                }
                repaint();
            }

            // Frame count below 10 wraps to 1999.
            if(arrowY == 115){
                numOfFrames--;
                if(numOfFrames <= 9){
                    numOfFrames = 1999;
                }
                repaint();
            }

            if(arrowY == 140){
                // LEFT walks the buttons back from 132 to 12 in steps of 40 and stops at 12.
                if(arrowX > 12){
                    arrowX-=40;
                }
                drawSmallArrow = true;
                repaint();
            }

        }

    }
    /**
     * Handles a held key: it mirrors keyPressed for help, the settings screen and the end screens,
     * but does not act on the phone, memory or resolution screens, and changes the frame count in
     * steps of 5.
     */
    protected void keyRepeated(final int keyCode) {

        final int gameAction = getGameAction(keyCode);
        if(gameAction == Canvas.FIRE){

            // Unlike keyPressed this does not set showInstructions, which is still true while help
            // is open.
            if(displayHelp){
                //User pressed fire (fall back to middle)
                displayHelp = false;

                textX = 0; textY = 0;
                arrowX = 52; arrowY = 140;
                notThisTime = true;

                repaint();
            }

            if(showInstructions){
                if(arrowX == 12 && arrowY == 140){
                    //User pressed fire on ok button
                    showInstructions = false;

                    clearScreen = true;
                    arrowX = 4;
                    repaint();
                }

                if(arrowX == 52){
                    if(!notThisTime){
                        displayHelp = true;
                        repaint();
                    }else{
                        notThisTime = false;
                    }
                }

                if(arrowX == 92){
                    fParent.destroyApp(false); fParent = null;
                }

                if(arrowX == 132){
                    //User pressed fire on low mem button
                    doSafetyCheck = false;
                    showInstructions = false;
                    
                    clearScreen = true;
                    arrowX = 4;
                    repaint();

                }

                if(arrowX == 17){
                    arrowX = 52;
                }

                if(arrowY == 165){

                    //Open browser
                    boolean needToClose = false;
                    try{
                        needToClose = fParent.platformRequest("http://lifeapp-two.example/");
                    }catch(ConnectionNotFoundException ex){
                        ex.printStackTrace();
                    }

                    if(needToClose){
                        fParent.destroyApp(false); fParent = null;
                    }

                }

            }

        }

        if(gameAction == Canvas.DOWN){

            if(displayHelp){
                //Help screen is open so scroll text
                textY+= 4;
            }

            if(arrowY < 165){

                arrowY+=25;
                if(arrowY == 140){
                    drawSmallArrow = true;
                    arrowX = 12;
                }
                if(arrowY == 165){
                    drawSmallArrow = true;
                    arrowX = 12;
                }

                repaint();

            }

            if(showEndScreen){
                showEndScreen = false;
            }

            if(securityScreen){
                securityScreen = false;
            }

        }

        if(gameAction == Canvas.UP){

            if(displayHelp && textY > 0){
                //Help screen is open so scroll text
                textY-= 4;
            }
            
            if(arrowY > 40){

                drawSmallArrow = false;
                arrowX = 4;
                arrowY-=25;

                repaint();

            }

            if(arrowY == 140){

                drawSmallArrow = true;
                arrowX = 12;

                repaint();

            }

        }

        if(gameAction == Canvas.RIGHT){

            if(displayHelp){
                //Help screen is open so scroll text
                textX+= 4;
            }

            //Do settings
            if(arrowY == 40){
                tenths++;
                if(tenths == 10){
                    tenths = 0;
                }
                repaint();
            }

            if(arrowY == 65){
                secs++;
                if(secs == 60){
                    secs = 0;
                }
                repaint();
            }

            if(arrowY == 90){
                mins++;
                if(mins == 1441){
                    mins = 0;
                }
                repaint();
            }

            if(arrowY == 115){
                // Held RIGHT adds 5 and wraps at 2000; example: 1997 + 5 = 2002, which becomes 10.
                numOfFrames+=5;
                if(numOfFrames >= 2000){
                    numOfFrames = 10;
                }
                repaint();
            }

            if(arrowY == 140){
                if(arrowX < 132){
                    arrowX+=40;
                }
                drawSmallArrow = true;
                repaint();
            }

        }

        if(gameAction == Canvas.LEFT){

            if(displayHelp && textX > 0){
                //Help screen is open so scroll text
                textX-= 4;
            }

            //Do settings
            if(arrowY == 40){
                tenths--;
                if(tenths == -1){
                    tenths = 9;
                }
                repaint();
            }

            if(arrowY == 65){
                secs--;
                if(secs == -1){
                    secs = 59;
                }
                repaint();
            }

            if(arrowY == 90){
                mins--;
                if(mins == -1){
                    mins = 1440;
                }
                repaint();
            }

            if(arrowY == 115){
                // Held LEFT takes away 5 and wraps below 10; example: 12 - 5 = 7, which becomes
                // 1999, so the count stays within 10 to 1999.
                numOfFrames-=5;
                if(numOfFrames <= 9){
                    numOfFrames = 1999;
                }
                repaint();
            }

            if(arrowY == 140){
                if(arrowX > 12){
                    arrowX-=40;
                }
                drawSmallArrow = true;
                repaint();
            }

        }

    }
    
    /**
     * Draws every screen whose flag is set, in a fixed order; each one fills the whole screen
     * black first, so a later screen covers an earlier one, which is how the phone screen hides
     * the memory screen beneath it.
     */
    protected void paint(Graphics g) {

        // Half the font height is taken from the values' y positions so each number sits centred
        // on its arrow row.
        fontHalf = (g.getFont().getHeight()/2);

        if(showResScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);
            
            g.drawImage(resImage, 0, 0, 0);
            
            g.drawImage(arrowImage, arrowResX, arrowResY, 0);

        }

        if(showMemoryScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);

            g.drawImage(saveImage, 0, 0, 0);
            
            g.drawImage(arrowImage, arrowMemX, arrowMemY, 0);

        }
        
        if(!phoneSelected){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);

            // The phone screen is drawn only when its image is loaded; otherwise only the black
            // fill shows.
            if(phoneImage != null){

                g.drawImage(phoneImage, 0, 0, 0);
                g.drawImage(arrowImage, arrowPhoneX, arrowPhoneY , 0);
                
            }

        }

        if(showInstructions){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);
            
            g.drawImage(splashPic, 0, 0, 0);
            if(!drawSmallArrow){
                g.drawImage(arrowImage, arrowX, arrowY, 0);
            }else{
                g.drawImage(arrowImage2, arrowX, arrowY, 0);
            }

            //Update text based on results
            g.drawString("" + tenths, 53, 45 - fontHalf, 0);
            g.drawString("" + secs, 53, 69 - fontHalf, 0);
            g.drawString("" + mins, 53, 95 - fontHalf, 0);
            g.drawString("" + numOfFrames, 53, 119 - fontHalf, 0);

        }

        if(displayHelp){

            // Pins the arrow to the help button while help is open, undoing any row moves made by
            // key presses during scrolling.
            arrowX = 52; arrowY = 140;

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);

            int fontHeight = g.getFont().getHeight();

            // Every line is one font height below the one before, shifted left by textX and up by
            // textY.
            g.drawString("Press FIRE to go back.", 0 - textX, 0 - textY, 0);
            g.drawString("Instructions:", 0 - textX, fontHeight - textY, 0);

            fontHeight+= g.getFont().getHeight();
            g.drawString("LifeCapture turns your", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("mobile phone into a", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("time-lapse camera. It", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("can be used to make", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("funny or intersting time-", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("lapse videos. It can", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("also be used like a", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("cctv or spy camera etc.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Note that if the phone", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("recieves an imcomming", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("call or text, operation", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may be interrupted. If", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("you set the phone up for", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("a long period of time, it", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may be best to use an", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("old SIM card to prevent", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("this.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Note that you will need", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to be able to connect", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("your phone to your home", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("computer via a USB cable", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to retrive the captured", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("images. For instructions", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("on how to do this you", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("will need to visit:", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("www.lifeapp-site.example", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("and click 'Phone Applications'.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("The first time you use", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("the program, it is", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("reccomended that you use", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("the default settings.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Select how often a picture", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("will be taken in 10ths,", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("seconds and minutes with", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("the arrow keys. Then", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("select how many pictures.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to take before saving(NFms).", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Highlight the green 'Start'", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to begin. The orange 'Start'", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may allow you to take more", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("pictures but is more likely", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to crash with memory errors.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("If the program does crash", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("it is reccomended that", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("you switch your phone", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("off for a few seconds.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Hold your phone's 'back'", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("or 'red phone' button for", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("a few seconds to exit", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("the program at any time.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Once started, the program", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may ask you for permission", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("to use the camera. If it", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("asks every frame, you", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("will need to adjust the", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("java permissions on your", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("phone. After the set number", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("of pictures have been", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("taken, the program will", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("ask permission again to", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("save them. It will probably", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("ask this for every single", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("picture. You will need to", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("keep tapping the ok button", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("until all pictures are saved.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("This can take some time if", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("you take a lot of pictures.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Depending on your phone, you", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may be able to switch this", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("off by editing your java", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("permissions.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("The pictures will be saved", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("in a folder called:", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("'LifeCapture', usually", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("in your phone's default", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("picture folder. This", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("may not be visible on", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("your phone's file browser.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("You will now need to", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("connect your phone to", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("your home computer and", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("copy the life capture", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("folder to it. After you", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("have copied the lifecapture,", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("folder, delete it from", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("your phone. For more detailed", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("instructions and help,", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("visit:", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("www.lifeapp-site.example", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("and click 'Phone Applications'.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("You will also find help", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("on how to turn the images", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("into a video and some", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("examples I have done.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Life Capture - copyright", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("2008 Jane Doe.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("Life Capture is provided", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("AS IS without warranty", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            g.drawString("of any kind.", 0 - textX, fontHeight - textY, 0);
            fontHeight+= g.getFont().getHeight();
            
            // A black band across the bottom 38 pixels keeps the down-arrow image clear of the
            // scrolling text; the image is placed 32 pixels left of centre.
            g.setColor(0, 0, 0);
            g.fillRect(0, getHeight() - 38, getWidth(), getHeight());

            g.drawImage(downArrow, (getWidth()/2) - 32, getHeight() - 34, 0);
            
        }

        // One-shot clear, reset here so it blanks only the frame painted right after it was set.
        if(clearScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            clearScreen = false;

        }

        if(showBlankScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);

            // Shown while saveFrames runs after the camera has been closed.
            g.drawString( "Saving Images", 0, 0, 0);
            g.drawString( "Please wait...", 0, 40, 0);

        }
        
        if(showEndScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.drawImage(endImage, 0, 0, 0);

            g.setColor(0, 255, 0);
            // When capture stopped early for memory, the number of frames kept is shown below the
            // end image.
            if(memoryCaught){
                g.drawString("NFms Reduced to: " +numOfFrames, 0, 115, 0);
                g.drawString("Due to low memory.", 0, 120 + g.getFont().getHeight(), 0);
            }


        }

        if(securityScreen){

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 0, 0);

            // Shown instead of the end screen after file access was refused, until a DOWN key
            // clears it.
            g.drawImage(securityPic, 0, 0, 0);

        }

    }
    
    /**
     * Holds the bytes of one snapshot; saveFrames writes imagedata and then nulls the slot so the
     * bytes can be collected.
     */
    class ImageBytes{

        byte[] imagedata;

        public ImageBytes(byte[] image){

            imagedata = image;

        }

    }

}
