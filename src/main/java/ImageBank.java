import javax.microedition.lcdui.Image;

// Array de imagenes compartido por todo el juego
public final class ImageBank
{
	int count = 0;
	static Image[] images;
	
	// Constructor
	public ImageBank(int count)
	{
		this.count = count;
		// Each construction replaces the shared static array, dropping images loaded before.
		images = new Image[this.count];
	}
	
	// Cargar un archivo a "image" dado un index
	public static void loadImage(int index, String filename)
	{
		images[index] = createImage(filename);
	}
	
	// Cargar una imagen
	public static Image createImage(String filename)
	{
		Image image = null;
		// Carga el archivo de la imagen
		try
		{
			image = Image.createImage(filename);
			return image;
		}
		catch (Exception e)
		{
			// Load failures are only printed; the caller gets null and the slot stays empty.
			System.out.println("Error: " + e.getMessage() + " - " + filename);
			return null;
		}
	}
}
