package com.evtetec.id.android.processor;

import com.sun.source.tree.ImportTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TaskEvent;
import com.sun.source.util.TaskListener;
import com.sun.source.util.TreeScanner;
import com.sun.source.util.Trees;
import com.sun.tools.javac.processing.JavacProcessingEnvironment;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.TreeInfo;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/**
 * The OneID annotation processor, specifically for {@link DIDInternalElement} annotations.
 */
@SupportedAnnotationTypes("com.evtetec.id.android.processor.DIDInternalElement")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class DIDAnnotationProcessor extends AbstractProcessor implements TaskListener {

    private static final String ONEID_PACKAGE = "com.evtetec.id.android";

    private static final String DEFAULT_METHOD_FORMAT = "%s#%s";

    private static final String ERROR_MESSAGE_FORMAT = "Usage of %s (%s) is restricted. The %s is internal to OneID SDK.";

    private static final String WARNING_MESSAGE_FORMAT = "Usage of %s (%s) is restricted. The %s is internal to OneID SDK and is subject to change without notice. Use at your own risk!";

    private Trees trees;

    /**
     * Creates a formatted message for an annotation processor error or warning.
     *
     * @param element the element the annotation was applied to
     * @param isError whether or not the message is an error or warning
     * @return the formatted message
     */
    private String getAnnotationMessage(Element element, boolean isError) {

        String elementName = element.toString();

        // For a method, include the class which contains the method
        if (element.getKind() == ElementKind.METHOD) {
            // For example "a.B#c(int)", so the message shows which class the method belongs to.
            elementName = String.format(DEFAULT_METHOD_FORMAT,
                    element.getEnclosingElement().toString(), element.toString());
        }

        String elementType = element.getKind().toString().toLowerCase(Locale.US);

        // Select a message format based on the error/warning type
        String format = isError ?
                ERROR_MESSAGE_FORMAT :
                WARNING_MESSAGE_FORMAT;

        // The element kind fills both the first and third placeholders, e.g. "Usage of method
        // (a.B#c()) is restricted. The method is internal...".
        return String.format(format, elementType, elementName, elementType);
    }

    /**
     * Processes a Javac AST node and prints errors or warnings for violations.
     *
     * @param tree the node to process
     * @param packageName the package of the compilation unit containing {@code tree}
     */
    private void processJcTree(JCTree tree, String packageName, TaskEvent event) {

        // Trees with no resolved symbol have nothing to check and are skipped.
        Element element = TreeInfo.symbol(tree);

        if (element == null) {
            return;
        }

        // The package test is a substring match, so any package whose name contains the SDK
        // package is allowed to use internal elements without a message.
        DIDInternalElement annotation = element.getAnnotation(DIDInternalElement.class);

        // A null annotation indicates a non-internal element. An internal package is allowed to
        // use OneID internal elements.
        if (annotation != null && !packageName.contains(ONEID_PACKAGE)) {

            // Set the kind to warning or error based on the annotation flag
            Diagnostic.Kind kind = annotation.isError() ?
                    Diagnostic.Kind.ERROR :
                    Diagnostic.Kind.MANDATORY_WARNING;

            // Print the message
            trees.printMessage(kind, getAnnotationMessage(element, annotation.isError()), tree,
                    event.getCompilationUnit());
        }
    }

    @Override
    public void finished(TaskEvent taskEvent) {

        // Only analyze events are processed
        if (taskEvent.getKind() != TaskEvent.Kind.ANALYZE) {
            return;
        }

        // Read once per compilation unit and shared by every node the scanner visits in it.
        final String packageName = taskEvent.getCompilationUnit().getPackageName() == null ? ""
                : taskEvent.getCompilationUnit().getPackageName().toString();

        // Process the AST for a compilation unit
        taskEvent.getCompilationUnit().accept(new TreeScanner<Void, Void>() {

            @Override
            public Void visitImport(ImportTree node, Void v) {

                // Imports are checked as well as calls, so importing an internal type is reported
                // even if it is never invoked.
                processJcTree((JCTree) node.getQualifiedIdentifier(), packageName, taskEvent);

                return super.visitImport(node, v);
            }

            @Override
            public Void visitMethodInvocation(MethodInvocationTree node, Void v) {

                // Only the method-select part of a call is checked, e.g. "a.b" in "a.b()". Field
                // reads and constructor calls are not visited here.
                processJcTree((JCTree)node.getMethodSelect(), packageName, taskEvent);

                return super.visitMethodInvocation(node, v);
            }
        }, null);
    }

    // AbstractProcessor

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // These overrides take precedence over the class-level annotations, so the source version
        // reported is the latest supported one and not RELEASE_7.
        return Collections.singleton(DIDInternalElement.class.getName());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * Returns true to claim the annotation. All checking happens later in finished().
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment environment) {
        // No element processing is needed
        return true;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);

        // Cache the trees utilities
        this.trees = Trees.instance(processingEnv);

        // Add the task listener for post-ast generation processing
        JavacProcessingEnvironment javacProcessingEnv = (JavacProcessingEnvironment) processingEnv;
        // The cast only succeeds when running inside javac. If no task is found, no listener is
        // set and no checks run.
        JavacTask task = javacProcessingEnv.getContext().get(JavacTask.class);

        if (task != null) {
            task.setTaskListener(this);
        }
    }

    // TaskListener

    @Override
    public void started(TaskEvent taskEvent) {
        // Unimplemented
    }
}
