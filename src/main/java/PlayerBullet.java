final class PlayerBullet extends Sprite
{
	// Propiedades propias
	byte velocityX;  // Velocidad horizontal que no debe ser menor que -128
	// o mayor que 127
	byte velocityY;  // Velocidad vertical que no debe ser menor que -128
	// o mayor que 127
	byte power;
	/**
	 * When false the bullet still moves, but drawBullets skips it.
	 */
	boolean visible = true;
	
	// Accion tomada cuando el programa toma un nuevo objeto
	// de tipo PlayerBullet
	public PlayerBullet()
	{
		active = false;
		boundLeft = -2;
		boundRight = 2;
		boundTop = -4;
		boundBottom = 4;
	}
	
	// La animacion que hace se realiza en el metodo update ()
	public final void update()
	{
		// Mover en la direccion de X y en la direccion de Y
		x += velocityX;
		// Only the top edge deactivates; a bullet leaving by a side stays active.
		y += velocityY;
		
		// Desactivar al salir por arriba de la pantalla
		if (y < -5)
			active = false;
	}
}
