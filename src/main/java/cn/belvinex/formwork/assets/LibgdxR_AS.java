/*
 * Generates a Java source of resource-name constants from an Android assets folder: main derives
 * the project root from the given class's output directory, emits one String constant per
 * top-level file and one nested class per subfolder, and save writes it under core/src in the
 * class's package. The generated class extends this one and its main calls main with itself, so it
 * can regenerate its own source.
 */
package cn.belvinex.formwork.assets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStreamWriter;

public class LibgdxR_AS {

	public static void main(Class<?> c){
		// walk up from the class output directory to the project root
		String path=c.getResource("/").getFile();
		// Each pair of cuts removes one trailing directory: /p/desktop/build/classes/java/main/
		// loses main, java, classes, build and desktop, ending at /p/.
		path=path.substring(0,path.lastIndexOf("/"));
		path=path.substring(0,path.lastIndexOf("/")+1);
		path=path.substring(0,path.lastIndexOf("/"));
		path=path.substring(0,path.lastIndexOf("/")+1);
		path=path.substring(0,path.lastIndexOf("/"));
		path=path.substring(0,path.lastIndexOf("/")+1);
		path=path.substring(0,path.lastIndexOf("/"));
		path=path.substring(0,path.lastIndexOf("/")+1);
		path=path.substring(0,path.lastIndexOf("/"));
		path=path.substring(0,path.lastIndexOf("/")+1);

		System.out.println("path=>"+path);
		String packageString=c.getPackage().toString().replaceAll("package ", "").replaceAll("\\.", "/");
		String androidPath=path+"android/";
		System.out.println("android=>"+androidPath);
		String corePath=path+"core/";

		StringBuffer sb=new StringBuffer(c.getPackage().toString()+";\n\n");
		sb.append("import java.util.ArrayList;\n\n");
		sb.append("import cn.belvinex.formwork.assets.LibgdxR_AS;\n\n");
		sb.append("public final class "+c.getSimpleName()+" extends LibgdxR_AS {\n");
		
		sb.append("\tpublic static void main(String[] arg) {\n");
		sb.append("\t\tmain("+c.getSimpleName()+".class);\n");
		sb.append("\t}\n\n");
		
		
		String assetsPath=androidPath+"assets/";
		FilenameFilter filter= new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Only entries named exactly particles are excluded, and only at the top level;
				// subfolders are listed without this filter.
				String[] doNotAdd = {"particles"};
				for (String s : doNotAdd) {
					if (s.equals(name)) {
						return false;
					}
				}
				return true;
			}
		};
		System.out.println("assetsPath=>"+assetsPath+" =="+new File(assetsPath).exists());
		File[] files= new File(assetsPath).listFiles(filter);
		System.out.println("null=>"+(files==null));
		// files is null when assetsPath is not a readable directory, and this loop needs it
		// non-null.
		for (File file : files) {
			String fileName = file.getName();
			System.out.println("name=>" + fileName);
			if (file.isFile() && !fileName.endsWith(".DS_Store")) {
				// The constant name is the text before the last dot, e.g. bg.png gives
				// bg="bg.png"; a name without a dot makes substring throw.
				sb.append("	public static final String "+fileName.substring(0,fileName.lastIndexOf("."))+"=\""+fileName+"\";\n");
				
			}
			
		}
		for (File file : files) {
			String fileName = file.getName();
			if (file.isDirectory()) {
				sb.append("	public static final class "+fileName+" {\n");
				sb.append("	public static  ArrayList<String> " + fileName + "List=new ArrayList<String>();\n");
				File[] files1= file.listFiles();
				for (File file1 : files1) {
					String fileName1 = file1.getName();
					if (file1.isFile() && !fileName1.endsWith(".DS_Store") && !fileName1.endsWith(".tsx") && !fileName1.endsWith(".rube")) {

						// Suffixes keep ui.json and ui.atlas apart as ui_json and ui_atlas; other
						// files in one folder need distinct base names or the constants collide.
						if (fileName1.endsWith(".json")) {
							sb.append("		public static final String "+fileName1.substring(0, fileName1.lastIndexOf("."))+"_json = \""
									+ fileName + "/"+fileName1+"\";\n");
						}else if (fileName1.endsWith(".atlas")) {
							sb.append("		public static final String "+fileName1.substring(0, fileName1.lastIndexOf("."))+"_atlas = \""
									+ fileName + "/"+fileName1+"\";\n");
						}else {
							sb.append("		public static final String "+fileName1.substring(0, fileName1.lastIndexOf("."))+" = \""
									+ fileName + "/"+fileName1+"\";\n");
						}
						
					}
					
				}
				sb.append("	public static void loadAll() {\n");
				// Clearing first lets loadAll be called repeatedly without duplicating entries.
				sb.append("		"+fileName+"List.clear();\n");
				files1= file.listFiles();
				for (File file1 : files1) {
					String fileName1 = file1.getName();
					if (file1.isFile() && (!fileName1.endsWith(".DS_Store") || !fileName1.endsWith(".tsx"))) {
						String baseName = fileName1.substring(0, fileName1.lastIndexOf("."));
						// Only .png and .jpg files are listed, referencing the constants emitted
						// above under the same base name.
						if (fileName1.endsWith(".png") || fileName1.endsWith(".jpg")) {
							sb.append("		"+fileName+"List.add(" + baseName + ");\n");
						}
					}
				}
				sb.append("		}\n\n");
				sb.append("	}\n\n");
			}
			
		}
		sb.append("}");
		
		System.out.println("path=>"+corePath+"src/"+packageString+"/R.java");
		// The file is always R.java, so the emitted class declaration matches it only when c is
		// named R.
		save(corePath+"src/"+packageString+"/R.java", sb.toString());
		System.out.println("path=>"+corePath+"src/"+packageString+"/R.java资源更新成功!");
		
	}
	
	/**
	 * Overwrites any existing file. A failed write is thrown on, so main does not report success.
	 */
	public static void save(String path,String context) {
		try { 
		        // The package folder under core/src must already exist, since FileOutputStream
		        // does not create parent directories; the writer uses the platform default
		        // charset.
		        File file = new File(path); 
		        FileOutputStream fileOutputStream=new FileOutputStream(file);
		        OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);
		        writer.write(context);
		        writer.flush();
		        writer.close();
		    } 
			catch (Exception e) {
				throw new RuntimeException(e);
			}
	}
}
