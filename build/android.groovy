// Build step run by gmavenplus at `initialize`: mirrors the included sources, unpacks the AAR
// dependencies onto the class path and links the resources with aapt2 into R classes and the
// resource APK that Robolectric loads.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['android.framework.res']
def maxApi = 29

def run(List cmd) {
    def p = cmd.collect { it.toString() }.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    p.consumeProcessOutput(out, err)
    if (p.waitFor() != 0) throw new RuntimeException("${cmd.join(' ')}\n$out\n$err")
}

// 1. Sources: src/main/java less the build's exclusion list (last matching line wins, '!' takes back).
def rules = project.properties['excluded.sources'].readLines()*.trim().findAll { it && !it.startsWith('#') }.collect {
    boolean keep = it.startsWith('!')
    def glob = keep ? it.substring(1) : it
    [keep, FileSystems.default.getPathMatcher("glob:" + glob)]
}
def srcRoot = new File(base, 'src/main/java').toPath()
def mirror = new File(target, 'src-included')
mirror.deleteDir()
int included = 0
srcRoot.toFile().eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.relativize(f.toPath())
    boolean excluded = false
    rules.each { r -> if (r[1].matches(rel)) excluded = !r[0] }
    if (!excluded) {
        def link = mirror.toPath().resolve(rel.toString())
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
        included++
    }
}
log.info("android.groovy: ${included} source files in the build")

// 2. AARs: unpack once, put classes.jar on the class path, collect res folders and packages.
def frameworkAttrs = null
def aarRes = []
def packages = []
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.extension = 'jar'
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        ant.unzip(src: a.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.isDirectory()) {
            if (frameworkAttrs == null) {
                def dump = ['aapt2', 'dump', 'resources', frameworkRes].execute().text
                frameworkAttrs = (dump =~ /attr\/([A-Za-z0-9_]+)/).collect { it[1] } as Set
            }
            // Layouts newer than that API stay (Glance draws a widget on API 31+ from its layout-v31
            // set, which holds layouts that no older folder has); their newer attributes go below.
            res.eachDir { d ->
                def m = d.name =~ /-v(\d+)$/
                if (m.find() && (m.group(1) as int) > maxApi && !d.name.startsWith('layout')) d.deleteDir()
            }
            // Debian's aapt2 predates <macro>: put each macro's value where it is used.
            def macros = [:]
            res.eachFileRecurse(groovy.io.FileType.FILES) { x ->
                if (x.name.endsWith('.xml')) (x.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
            }
            res.eachFileRecurse(groovy.io.FileType.FILES) { x ->
                if (!x.name.endsWith('.xml')) return
                def t = x.text
                if (macros) {
                    def t1 = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                    for (int i = 0; i < 3; i++) t1 = t1.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
                    if (t1 != t) { x.text = t1; t = t1 }
                }
                def t2 = t.replaceAll(/<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*<\/item>/) { all, n -> n in frameworkAttrs ? all : '' }
                          .replaceAll(/<item name="android:([A-Za-z0-9_]+)"[^>]*\/>/) { all, n -> n in frameworkAttrs ? all : '' }
                          .replaceAll(/\sandroid:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> n in frameworkAttrs ? all : '' }
                          .replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> n in frameworkAttrs ? all : '' }
                if (t2 != t) x.text = t2
            }
        }
        new File(dir, '.done').text = 'ok'
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { classes = new File(dir, 'empty.jar'); if (!classes.exists()) ant.jar(destfile: classes, whenempty: 'create') { } }
    a.file = classes
    a.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) aarRes << res
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find()) packages << pkg.group(1)
    }
}

// 3. Resources: compile each library once and the app each time, then link against framework-res.
def flat = new File(target, 'res-flat'); flat.mkdirs()
def libZips = aarRes.collect { res ->
    def z = new File(flat, res.parentFile.name + '.zip')
    if (!z.exists()) {
        def part = new File(flat, res.parentFile.name + '.part')
        part.delete()
        run(['aapt2', 'compile', '--dir', res, '-o', part])
        part.renameTo(z)
    }
    z
}
def appZip = new File(flat, 'app.zip')
appZip.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appZip])
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt2', 'link', '-I', frameworkRes, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
           '--java', rDir, '--auto-add-overlay', '--no-version-vectors', '-o', apk,
           '--stable-ids', new File(base, 'build/stable-ids.txt')]
def extra = (packages as Set) - ['com.zoho.mestatusiq']
if (extra) cmd += ['--extra-packages', extra.join(':')]
libZips.each { cmd += ['-R', it] }
cmd += ['-R', appZip]
if (new File(base, 'src/main/assets').isDirectory()) cmd += ['-A', new File(base, 'src/main/assets')]
run(cmd)
// framework-res.apk predates android:lStar (API 31), so the link leaves androidx.core's R without
// ColorStateListItem_android_lStar, which AppCompat reads when it inflates colour state lists; it gets
// the index of the library's own lStar entry, which the styleable array holds in its place.
rDir.eachFileRecurse { f ->
    if (f.name == 'R.java' && f.text.contains('ColorStateListItem_lStar=') && !f.text.contains('ColorStateListItem_android_lStar=')) {
        f.text = f.text.replaceFirst(/public static final int ColorStateListItem_lStar=(\d+);/) { all, n -> all + " public static final int ColorStateListItem_android_lStar=" + n + ";" }
    }
}
project.addCompileSourceRoot(rDir.path)

// Robolectric's binary resource mode reads the linked APK named here; the manifest named with it
// gives the receivers Android registers from the manifest (widget, push actions, Glance, WorkManager).
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n"
