package sk.minotra.game;

import simple.debug.DebugOutput;

import sk.minotra.util.Rectangle;

/**
 * Main object class.
 */
public class MainObject
{
    // Object types
    public static final int TYPE_SPACE = 0;

    public static final int TYPE_NONE = 1;

    public static final int TYPE_NORMAL = 2;

    public static final int TYPE_DIA = 3;

    public static final int TYPE_BOT = 4;

    public static final int TYPE_OBSTACLE_EASY = 5;

    public static final int TYPE_OBSTACLE_HARD = 6;
    
    public static final int TYPE_FREE = 7;    

    /**
     * Marks cells outside the board shape; the move methods jump over them.
     */
    public static final int TYPE_NOT_USED = -1;

    // Object levels
    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_01 = 1;

    public static final int LEVEL_02 = 2;

    public static final int LEVEL_03 = 3;

    public static final int LEVEL_04 = 4;

    public static final int LEVEL_05 = 5;

    public static final int LEVEL_06 = 6;

    public static final int LEVEL_07 = 7;

    public static final int LEVEL_08 = 8;

    public static final int LEVEL_09 = 9;

    /**
     * LEVEL_MAX is the last valid level (inclusive).
     */
    public static final int LEVEL_MAX = LEVEL_09;

    // Diamonds levels
    public static final int LEVEL_DB_01 = 1;

    public static final int LEVEL_DB_02 = 2;

    public static final int LEVEL_DB_03 = 3;

    public static final int LEVEL_DB_04 = 4;

    /**
     * One past the last diamond level, so it serves as an exclusive bound or array size, unlike
     * LEVEL_MAX.
     */
    public static final int LEVEL_DB_MAX = LEVEL_DB_04 + 1;

    // Obstacles levels
    public static final int LEVEL_OBS_01 = 1;

    public static final int LEVEL_OBS_02 = 2;

    public static final int LEVEL_OBS_03 = 3;

    public static final int LEVEL_OBS_04 = 4;

    public static final int LEVEL_OBS_05 = 5;

    /**
     * One past the last obstacle level, like LEVEL_DB_MAX.
     */
    public static final int LEVEL_OBS_MAX = LEVEL_OBS_05 + 1;

    // Show state
    private boolean show = true;

    // Position and size
    private Rectangle recPosition;

    // Object type
    private int type;

    // Start level
    private int level;

    // Position in array
    private int position;

    // Counter
    private int counter;

    /**
     * Constructor
     */
    public MainObject()
    {
        // type, level, position and counter start at 0, so the type is TYPE_SPACE; show starts
        // true.
        recPosition = new Rectangle();
    };

    /**
     * Constructor
     * 
     * @param recSize
     *        - position and size
     * @param iType
     *        - object type
     * @param iLevel
     *        - object start level
     * @param position
     *        - object position in array
     */
    public MainObject(Rectangle recSize, int iType, int iLevel, int position)
    {
        recPosition = new Rectangle(recSize);
        this.type = iType;
        this.level = iLevel;
        this.position = position;
    }

    /**
     * Get counter
     * 
     * @return counter value
     */
    public int getCount()
    {
        return counter;
    }

    /**
     * Set show state
     */
    public void setShow()
    {
        this.show = true;
    }

    /**
     * Reset show state
     */
    public void resetShow()
    {
        this.show = false;
    }

    /**
     * Get show state
     */
    public boolean getShow()
    {
        return show;
    }

    /**
     * Set counter
     * 
     * @param value
     *        - counter value
     */
    public void setCounter(int value)
    {
        // Same effect as setCount, but also writes a trace line.
        DebugOutput.trace(100, "Game", "easy counter set to:" + value);
        counter = value;
    }

    /**
     * Copy MainObject values. Also copy Rectangle values.
     * 
     * @param recData
     *        - object to copy
     */
    public boolean copyFrom( MainObject recData )
    {
        // Copies everything except the show flag. On null it returns false and leaves this object
        // unchanged.
        boolean bResult = false;

        if( recData == null )
        {
            bResult = false;
        }
        else
        {
            this.recPosition.copyFrom( recData.recPosition );

            type = recData.type;
            level = recData.level;
            position = recData.position;
            counter = recData.counter;

            bResult = true;
        }

        return bResult;
    }

    /**
     * Change types and levels (copy {levelSwap,typeSwap} to current object and copy current {type,level} to {levelSwap,typeSwap})
     * @param rSwap
     * @return
     */
    public boolean switchLevelAndType( MainObject rSwap )
    {
        // Only type and level are exchanged; position, rectangle, counter and show stay with each
        // object. Returns false on null.
        boolean bResult = false;

        if( rSwap == null )
        {
            bResult = false;
        }
        else
        {
            // use this values to swap values
            int iTempType = rSwap.type;
            int iTempLevel = rSwap.level;
            // copy current values to values to swap
            rSwap.type = type;
            rSwap.level = level;
            // set values to swap to current object
            type = iTempType;
            level = iTempLevel;

            bResult = true;
        }

        return bResult;
    }

    /**
     * Get x coord
     * 
     * @return x
     */
    public int getX()
    {
        return recPosition.x;
    }

    /**
     * Get y coord
     * 
     * @return y
     */
    public int getY()
    {
        return recPosition.y;
    }

    /**
     * Set x coord
     * 
     * @param x
     *        - coord value
     */
    public void setX( int x )
    {
        recPosition.x = x;
    }

    /**
     * Set y coord
     * 
     * @param y
     *        - coord value
     */
    public void setY( int y )
    {
        recPosition.y = y;
    }

    /**
     * Set width
     * 
     * @param width
     *        - width value
     */
    public void setWidth( int iWidth )
    {
        recPosition.width = iWidth;
    }

    /**
     * Set height
     * 
     * @param height
     *        - height value
     */
    public void setHeight( int iHeight )
    {
        recPosition.height = iHeight;
    }

    /**
     * Set position and size
     * 
     * @param recSize
     *        - rectangle
     */
    public void setRectangle( Rectangle recSize )
    {
        this.recPosition.copyFrom( recSize );
    }

    /**
     * Set position in x and y axis
     * 
     * @param position
     *        - position value
     */
    public void setPositionXY( int position )
    {
        // The board is 6 cells wide and indexed row by row.
        setPosition( position );

        // iCol is the column and iRow the row. Position 13 gives column 1,
        // row 2, so x = width + Game.offsetW and y = 2 * height + Game.offsetH.
        int iCol = position % 6;
        int iRow = position / 6;

        setX( iCol * getWidth() + Game.offsetW );
        setY( iRow * getHeight() + Game.offsetH );
    }

    /**
     * Get width
     * 
     * @return width
     */
    public int getWidth()
    {
        return recPosition.width;
    }

    /**
     * Get height
     * 
     * @return height
     */
    public int getHeight()
    {
        return recPosition.height;
    }

    /**
     * Get object start level
     * 
     * @return start level
     */
    public int getLevel()
    {
        return level;
    }

    /**
     * Get object type
     * 
     * @return type
     */
    public int getType()
    {
        return type;
    }

    /**
     * Get position in array
     * 
     * @return position
     */
    public int getPosition()
    {
        return position;
    }

    /**
     * Set position in array
     * 
     * @param iPosition
     *        - array position
     */
    public void setPosition( int iPosition )
    {
        position = iPosition;
    }

    /**
     * Move tile left
     */
    public void moveLeft()
    {
        // Indexes reached here are not range-checked, so each board shape must keep every index
        // tried inside Game.playArea.
        position -= 1;

        // check type of current level
        switch( Game.getType() )
        {
            // Game.getType() selects the board shape; any other value only takes the plain
            // one-cell step.
            case 0:
            case 1:
            {
                // From p this tries p-1, then p+3, then p+1, skipping unused cells.
                if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                {
                    position += 4;
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position -= 2;
                    }
                }
                break;
            }
            case 2:
            {
                // 11 and 17 are reached from 12 and 18 (column 0). They move to 17 and 23, column
                // 5 of the same row.
                if( position == 11 || position == 17 )
                {
                    position += 6;
                }
                else
                {
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position += 4;

                        // Keeps p+3 unless that cell is unused or is index 0; otherwise it falls
                        // back to p+1.
                        if( Game.playArea[ position ].getType() != TYPE_NOT_USED && position != 0 )
                        {
                            break;
                        }

                        position -= 2;
                    }
                }
                break;
            }
            case 3:
            {
                // Full 6x6 wrap. Stepping off column 0 lands in column 5 of the row above, so +6
                // returns to the same row: 12 goes to 11, then to 17, and 0 goes to -1, then to 5.
                if( ( position + 1 ) % 6 == 0 )
                {
                    position += 6;
                }
                break;
            }
        }

        // x and y are rebuilt from the new position and the current width and height, so size must
        // be set before moving.
        setPositionXY( position );
    }

    /**
     * Move tile right
     */
    public void moveRight()
    {
        position += 1;

        // check type of current level
        switch( Game.getType() )
        {
            case 0:
            case 1:
            {
                // From p this tries p+1, then p-3, then p-1, skipping unused cells.
                if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                {
                    position -= 4;

                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position += 2;
                    }
                }
                break;
            }
            case 2:
            {
                DebugOutput.trace( 100, "MainObject", "position:" + position );

                // 18 and 24 are reached from 17 and 23 (column 5). They move to 12 and 18, column
                // 0 of the same row.
                if( position == 18 || position == 24 )
                {
                    position -= 6;
                }
                else
                {
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position -= 4;

                        if( Game.playArea[ position ].getType() != TYPE_NOT_USED && position != 0 )
                        {
                            break;
                        }

                        position += 2;
                    }
                }
                break;
            }
            case 3:
            {
                // Stepping off column 5 lands in column 0 of the next row; -6 undoes that, so 5
                // goes to 6, then to 0.
                if( ( position % 6 ) == 0 )
                {
                    position -= 6;
                }
                break;
            }
        }
        setPositionXY( position );
    }

    /**
     * Move tile up
     */
    public void moveUp()
    {
        position -= 6;

        // check type of current level
        switch( Game.getType() )
        {
            case 0:
            case 1:
            {
                // From p this tries p-6, then p+18, then p+6.
                if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                {
                    position += 24;
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position -= 12;
                    }
                }
                break;
            }
            case 2:
            {
                // -4 and -3 come from cells 2 and 3 in the top row and wrap to 32 and 33 in the
                // bottom row.
                if( position == -4 || position == -3 )
                {
                    position += Game.FULL_PLAY_AREA;
                }
                else
                {
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position += 24;
                        if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                        {
                            position -= 12;
                        }
                    }
                }
                break;
            }
            case 3:
            {
                if( position < 0 )
                {
                    // The board holds 36 cells, so 2 goes to -4, then to 32.
                    position += Game.FULL_PLAY_AREA;
                }

                break;
            }
        }
        setPositionXY( position );
    }

    /**
     * Move tile down
     */
    public void moveDown()
    {
        position += 6;

        // check type of current level
        switch( Game.getType() )
        {
            case 0:
            case 1:
            {
                // From p this tries p+6, then p-18, then p-6.
                if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                {
                    position -= 24;

                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position += 12;
                    }
                }
                break;
            }
            case 2:
            {
                // 38 and 39 come from cells 32 and 33 and wrap to 2 and 3 in the top row.
                if( position == 38 || position == 39 )
                {
                    position -= Game.FULL_PLAY_AREA;
                }
                else
                {
                    if( Game.playArea[ position ].getType() == TYPE_NOT_USED )
                    {
                        position -= 24;
                        if( Game.playArea[ position ].getType() != TYPE_NOT_USED && position != 0 )
                        {
                            break;
                        }

                        position += 12;
                    }
                }

                break;
            }
            case 3:
            {
                // 33 goes to 39, then to 3.
                if( position > 35 )
                {
                    position -= Game.FULL_PLAY_AREA;
                }

                break;
            }
        }
        setPositionXY( position );
    }

    /**
     * Change tile type
     * 
     * @param type
     *        - tile new type
     */
    public void setType( int iType )
    {
        type = iType;
    }

    /**
     * Set tile level
     * 
     * @param level
     *        - level value
     */
    public void setLevel( int iLevel )
    {
        level = iLevel;
    }

    /**
     * Set tile counter
     * 
     * @param value
     *        - counter value
     */
    public void setCount( int value )
    {
        counter = value;
    }
}
