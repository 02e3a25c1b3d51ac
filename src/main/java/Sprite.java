import javax.microedition.lcdui.Image;

// Para todos los sprites del juego
// Sprite envuelve un Image y contiene posicion y limites de colision
// Para todos los objetos en el juego que se mueven
// y se colisionan con nosotros
class Sprite
{
	/**
	 * Position is the reference point; the four bounds are signed byte offsets from it, so a box
	 * reaches at most 128 pixels out on each side.
	 */
	public int x;
	public int y;
	public Image image;
	public byte boundLeft;
	public byte boundRight;
	public byte boundTop;
	public byte boundBottom;

	// Es este sprite visible actualmente?
	public boolean active = false;	
	
	// Constructor
	public Sprite()
	{
		// With all bounds zero the box is a single point at x,y, which can still fall inside
		// another sprite's box.
		boundLeft = 0;
		boundRight = 0;
		boundTop = 0;
		boundBottom = 0;
	}
	
	// Cute way to override this method is to have it 
	// be empty by default. Advantage is that you
	// don't have to include calls to super.update() 
	// over and over in your subclasses.
	public void update()
	{
	}
	
	// Indicar si 2 sprites se colisionan o no
	public final boolean collidesWith ( Sprite otherSprite )
	{	
		// Ver si alguno de los bordes derecho o izquierdo se colisiona
		if (((x+boundLeft > otherSprite.x+otherSprite.boundLeft && x+boundLeft < otherSprite.x+otherSprite.boundRight) || (x+boundRight > otherSprite.x+otherSprite.boundLeft && x+boundRight < otherSprite.x+otherSprite.boundRight))) 
			// Ver si alguna de las dimensiones superior o inferior se colisiona
			if ((y+boundTop > otherSprite.y+otherSprite.boundTop && y+boundTop < otherSprite.y+otherSprite.boundBottom) || (y+boundBottom > otherSprite.y+otherSprite.boundTop && y+boundBottom < otherSprite.y+otherSprite.boundBottom))	return true;
					
		// O ver de otra forma
		if (((otherSprite.x+otherSprite.boundLeft > x+boundLeft && otherSprite.x+otherSprite.boundLeft < x+boundRight) || (otherSprite.x+otherSprite.boundRight > x+boundLeft && otherSprite.x+otherSprite.boundRight < x+boundRight))) 
			// Ver si alguna de las dimensiones superior o inferior se colisiona
			if ((otherSprite.y+otherSprite.boundTop > y+boundTop && otherSprite.y+otherSprite.boundTop < y+boundBottom) || (otherSprite.y+otherSprite.boundBottom > y+boundTop && otherSprite.y+otherSprite.boundBottom < y+boundBottom))	return true;
				
		// Reached when no edge lies strictly inside the other box on both axes; edges that only
		// touch never count as a hit.
		return false;
	}
	
	/**
	 * Empty by default; only subclasses that override it use the value.
	 */
	public void takeDamage(int damage)
	{
	}

}
